/*
 * Zero-argument dialog action that binds one untyped argument and four MutableState values, then
 * passes them all to a content-type selection handler or a login submit handler. Because the
 * argument's required type depends on selector, whoever builds the action must pair the two
 * correctly. Nothing in this class reads or writes the states itself; they are only forwarded.
 */
package app.vault;

import kotlin.jvm.functions.Function2;

public final class DeferredDialogAction implements kotlin.jvm.functions.Function0 {
    public final int selector;
    /**
     * argument is kept as Object so one field can carry a String for selector 0 and a Function2
     * for every other selector.
     */
    public final Object argument;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;
    public final androidx.compose.runtime.MutableState thirdState;
    public final androidx.compose.runtime.MutableState fourthState;

    public DeferredDialogAction(Object argument, androidx.compose.runtime.MutableState firstState,
                                 androidx.compose.runtime.MutableState secondState,
                                 androidx.compose.runtime.MutableState thirdState,
                                 androidx.compose.runtime.MutableState fourthState, int selector) {
        this.selector = selector;
        this.argument = argument;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        // Selector 0 selects a content type; every other value, not only 1, submits a login.
        switch (selector) {
            case 0:

                // The states are passed in constructor order, first through fourth. Reordering the
                // constructor arguments therefore changes which state each handler receives in
                // each position.
                androidx.compose.runtime.MutableState firstState = this.firstState;
                androidx.compose.runtime.MutableState secondState = this.secondState;
                androidx.compose.runtime.MutableState thirdState = this.thirdState;
                androidx.compose.runtime.MutableState fourthState = this.fourthState;
                return AddLockboxContentTypeCallbacks.selectContentType((String) this.argument, firstState,
                    secondState, thirdState, fourthState);
            default:

                androidx.compose.runtime.MutableState firstState2 = this.firstState;
                androidx.compose.runtime.MutableState secondState2 = this.secondState;
                androidx.compose.runtime.MutableState thirdState2 = this.thirdState;
                androidx.compose.runtime.MutableState fourthState2 = this.fourthState;
                // Here argument is cast to Function2. A String argument meant for branch 0 throws
                // if selector is anything else.
                return AddLoginDialogCallbacks.submitLogin((Function2) this.argument, firstState2,
                    secondState2, thirdState2, fourthState2);
        }
    }
}
