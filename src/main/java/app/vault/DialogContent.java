/*
 * Composable slot that renders one of four dialogs. It combines a bound content callback, a bound
 * Function2 slot and bound flags with the Composer and int it receives on each invoke.
 */
package app.vault;

import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    public final int selector;
    public final kotlin.jvm.functions.Function0 content;
    public final Function2 slot;
    /**
     * This field is set once at construction, while the local flags in invoke shadows it and comes
     * fresh from each call. Both are passed, the stored value first and the per-call value second.
     */
    public final int flags;

    public DialogContent(kotlin.jvm.functions.Function0 content, Function2 slot,
                                       int flags, int selector) {
        this.selector = selector;
        this.content = content;
        this.slot = slot;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int selector = this.selector;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        int flags = (Integer) arg1;
        // Selector 0 renders the decoy dialog, 1 the credit card dialog and 2 the login dialog;
        // any other value renders the text note dialog.
        switch (selector) {
            case 0:
                return DecoyVaultActivityKt.renderDecoyDialog(this.content, this.slot, this.flags, composer, flags);
            case 1:
                return MassiveVaultCallbacks.renderAddCreditCardDialog(this.content, this.slot, this.flags, composer, flags);
            case 2:
                return MassiveVaultCallbacks.renderAddLoginDialog(this.content, this.slot, this.flags, composer, flags);
            default:
                return MassiveVaultCallbacks.renderAddTextNoteDialog(this.content, this.slot, this.flags, composer, flags);
        }
    }
}
