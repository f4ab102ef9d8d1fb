/*
 * Two-argument handler that binds a view model, a context and a state, then passes them with both
 * call arguments to the rename path or the add path for decoy items, picked by selector.
 */
package app.vault;

import kotlin.jvm.functions.Function2;

import android.content.Context;

public final class DecoyItemActionHandler implements Function2 {
    public final int selector;
    public final DecoyVaultViewModel viewModel;
    public final Context context;
    public final androidx.compose.runtime.MutableState state;

    /**
     * Here selector comes last, after the three bound values.
     */
    public DecoyItemActionHandler(DecoyVaultViewModel viewModel, Context context,
                                       androidx.compose.runtime.MutableState state, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Selector 0 expects (FakeItem, String) and any other value expects (String,
        // FakeItemType). Arguments in the wrong order or of the wrong type throw
        // ClassCastException.
        switch (selector) {
            case 0:

                return DecoyVaultActivityKt.renameFakeItem(this.viewModel, this.context, this.state, (FakeItem) first,
                    (String) second);
            default:

                return DecoyVaultActivityKt.addFakeItem(this.viewModel, this.context, this.state, (String) first,
                    (FakeItemType) second);
        }
    }
}
