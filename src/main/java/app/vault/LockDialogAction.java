/*
 * Zero-argument confirm action shared by three dialogs. It sends the bound holder and three
 * MutableState values, always in the order first, second, third, to the confirm handler chosen by
 * selector. The class only forwards these values and keeps no state of its own beyond them.
 */
package app.vault;

import kotlin.jvm.functions.Function3;

/**
 * Confirm action for the password and lock dialogs. holder is stored under one type and cast per
 * branch: Function1 for selectors 0 and 1, Function3 for any other value. A holder built for one
 * branch throws ClassCastException on another.
 */
public final class LockDialogAction implements kotlin.jvm.functions.Function0 {
    public final int selector;
    /**
     * holder's shape is not checked at construction, so a mismatch shows up only when invoke runs.
     */
    public final kotlin.Function holder;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;
    public final androidx.compose.runtime.MutableState thirdState;

    /**
     * selector comes last, after the three states.
     */
    public LockDialogAction(kotlin.Function holder, androidx.compose.runtime.MutableState firstState,
                                 androidx.compose.runtime.MutableState secondState, androidx.compose.runtime.MutableState thirdState,
                                 int selector) {
        this.selector = selector;
        this.holder = holder;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        // Selector 0 confirms the app password and 1 the decoy password; any other value, for
        // example 2 or 7, confirms the lock change.
        switch (selector) {
            case 0:

                // Only first and second are copied to locals and third is read from the field, but
                // all three reach the handler in constructor order.
                androidx.compose.runtime.MutableState firstState = this.firstState;
                androidx.compose.runtime.MutableState secondState = this.secondState;
                return SetAppPasswordDialogCallbacks.onConfirmClick((kotlin.jvm.functions.Function1) this.holder,
                    firstState, secondState, this.thirdState);
            case 1:

                androidx.compose.runtime.MutableState firstState2 = this.firstState;
                androidx.compose.runtime.MutableState secondState2 = this.secondState;
                return SetDecoyPasswordDialogCallbacks.onConfirmClicked((kotlin.jvm.functions.Function1) this.holder,
                    firstState2, secondState2, this.thirdState);
            default:

                androidx.compose.runtime.MutableState firstState3 = this.firstState;
                androidx.compose.runtime.MutableState secondState3 = this.secondState;
                return ChangeLockDialogCallbacks.onConfirmClick((Function3) this.holder, firstState3,
                    secondState3, this.thirdState);
        }
    }
}
