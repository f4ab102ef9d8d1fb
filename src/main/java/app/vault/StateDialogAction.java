/*
 * Zero-argument confirm action for three dialogs. It passes a bound Function1 callback and two
 * MutableState values to the handler chosen by selector and returns that handler's result.
 */
package app.vault;

public final class StateDialogAction implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final kotlin.jvm.functions.Function1 callback;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;

    /**
     * selector comes last, after the callback and both states.
     */
    public StateDialogAction(kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.MutableState firstState,
                                 androidx.compose.runtime.MutableState secondState, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        // Selector 0 confirms edit attempts and 1 exports a backup; every other value confirms
        // saving a password.
        switch (selector) {
            case 0:

                // Only secondState is copied to a local, while callback and firstState are read
                // from fields. The order reaching the handler stays callback, first, second.
                androidx.compose.runtime.MutableState secondState = this.secondState;
                return EditAttemptsDialogCallbacks.onConfirmClick(this.callback, this.firstState, secondState);
            case 1:

                androidx.compose.runtime.MutableState secondState2 = this.secondState;
                return ExportBackupDialogCallbacks.onExportClick(this.callback, this.firstState, secondState2);
            default:

                androidx.compose.runtime.MutableState secondState3 = this.secondState;
                return SavePasswordDialogCallbacks.onConfirmClick(this.callback,
                    this.firstState, secondState3);
        }
    }
}
