package app.vault;

import B3.e_2;

/**
 * One no-argument action whose branch is chosen by selector. Selector 0 selects a content type.
 * Any other value submits a login. Every branch passes the four states in constructor order.
 */
public final class DeferredDialogAction implements B3.a_2 {
    public final int selector;
    public final Object argument;
    public final androidx.compose.runtime.X_2 firstState;
    public final androidx.compose.runtime.X_2 secondState;
    public final androidx.compose.runtime.X_2 thirdState;
    public final androidx.compose.runtime.X_2 fourthState;

    public DeferredDialogAction(Object argument, androidx.compose.runtime.X_2 firstState,
                                 androidx.compose.runtime.X_2 secondState,
                                 androidx.compose.runtime.X_2 thirdState,
                                 androidx.compose.runtime.X_2 fourthState, int selector) {
        this.selector = selector;
        this.argument = argument;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        // selector is fixed at construction, so every call on one instance takes the same branch.
        switch (selector) {
            case 0:

                androidx.compose.runtime.X_2 firstState = this.firstState;
                androidx.compose.runtime.X_2 secondState = this.secondState;
                androidx.compose.runtime.X_2 thirdState = this.thirdState;
                androidx.compose.runtime.X_2 fourthState = this.fourthState;
                // argument must be a String or null here. Any other type fails with
                // ClassCastException when invoked, not when the action is built.
                return MainActivityKt$AddLockboxScreen$1$1$3$4.selectContentType((String) this.argument, firstState,
                    secondState, thirdState, fourthState);
            default:

                androidx.compose.runtime.X_2 firstState2 = this.firstState;
                androidx.compose.runtime.X_2 secondState2 = this.secondState;
                androidx.compose.runtime.X_2 thirdState2 = this.thirdState;
                androidx.compose.runtime.X_2 fourthState2 = this.fourthState;
                // Here argument is cast to e_2. A String argument meant for branch 0 throws if
                // selector is anything else.
                return MassiveVaultActivityKt$AddLoginDialog$1$1.submitLogin((e_2) this.argument, firstState2,
                    secondState2, thirdState2, fourthState2);
        }
    }
}
