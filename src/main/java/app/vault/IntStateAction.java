/*
 * Zero-argument action that passes a bound int index and a MutableState to a tab or app selection
 * handler picked by selector.
 */
package app.vault;

public final class IntStateAction implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final int index;
    public final androidx.compose.runtime.MutableState state;

    /**
     * Argument order is index, state, selector.
     */
    public IntStateAction(int index, androidx.compose.runtime.MutableState state, int selector) {
        this.selector = selector;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Selector 0 selects an inspector tab and 1 a decoy system app; any other value selects a
        // password generator tab.
        switch (selector) {
            case 0:
                return InspectorTabCallbacks.selectTab(this.index, this.state);
            case 1:
                return DecoySystemAppCallbacks.onAppSelected(this.index, this.state);
            default:
                return PasswordGeneratorTabCallbacks.selectTab(this.index, this.state);
        }
    }
}
