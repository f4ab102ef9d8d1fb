package app.vault;

import B3.f_2;

/**
 * Confirm action for the password and lock dialogs. holder is stored under one type and cast per
 * branch: c_2 for selectors 0 and 1, f_2 for any other value. A holder built for one branch throws
 * ClassCastException on another.
 */
public final class LockDialogAction implements B3.a_2 {
    public final int selector;
    public final r3.b_2 holder;
    public final androidx.compose.runtime.X_2 firstState;
    public final androidx.compose.runtime.X_2 secondState;
    public final androidx.compose.runtime.X_2 thirdState;

    public LockDialogAction(r3.b_2 holder, androidx.compose.runtime.X_2 firstState,
                                 androidx.compose.runtime.X_2 secondState, androidx.compose.runtime.X_2 thirdState,
                                 int selector) {
        this.selector = selector;
        this.holder = holder;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        // All three states are passed in constructor order on every branch. Swapping constructor
        // arguments would feed the wrong state to the confirm handler, and the compiler cannot
        // catch it.
        switch (selector) {
            case 0:

                androidx.compose.runtime.X_2 firstState = this.firstState;
                androidx.compose.runtime.X_2 secondState = this.secondState;
                return MainActivityKt$SetAppPasswordDialog$1$1.onConfirmClick((B3.c_2) this.holder,
                    firstState, secondState, this.thirdState);
            case 1:

                androidx.compose.runtime.X_2 firstState2 = this.firstState;
                androidx.compose.runtime.X_2 secondState2 = this.secondState;
                return MainActivityKt$SetDecoyPasswordDialog$1$1.onConfirmClicked((B3.c_2) this.holder,
                    firstState2, secondState2, this.thirdState);
            default:

                androidx.compose.runtime.X_2 firstState3 = this.firstState;
                androidx.compose.runtime.X_2 secondState3 = this.secondState;
                return MainActivityKt$ChangeLockDialog$1$1.onConfirmClick((f_2) this.holder, firstState3,
                    secondState3, this.thirdState);
        }
    }
}
