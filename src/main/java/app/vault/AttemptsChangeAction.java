/*
 * Zero-argument action that binds a Function1 callback and an index, then hands both to one of
 * three attempts-changed handlers. The handler is chosen by selector, and invoke returns whatever
 * that handler returns.
 */
package app.vault;

public final class AttemptsChangeAction implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final kotlin.jvm.functions.Function1 callback;
    public final int index;

    /**
     * Parameter order is index, selector, callback. The two ints sit side by side, so swapping
     * them still compiles.
     */
    public AttemptsChangeAction(int index, int selector, kotlin.jvm.functions.Function1 callback) {
        this.selector = selector;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Selector 0 goes to emergency alarm and 1 to self-destruct; any other value, such as 2 or
        // -1, goes to device lock.
        switch (selector) {
            case 0:
                return PremiumFeaturesCallbacks.emergencyAlarmAttemptsChanged(this.callback, this.index);
            case 1:
                return PremiumFeaturesCallbacks.selfDestructAttemptsChanged(this.callback, this.index);
            default:
                return PremiumFeaturesCallbacks.deviceLockAttemptsChanged(this.callback, this.index);
        }
    }
}
