package app.vault;

/**
 * The type of target depends on selector. It is DecoyVaultActivity for 0, Function0 for 1, and
 * SecurityCheckActivity otherwise. A mismatch throws ClassCastException.
 */
public final class ActivityCallback implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final Object target;

    public ActivityCallback(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return DecoyVaultActivityCallbacks.finishActivity((DecoyVaultActivity) this.target);
            case 1:
                return LockboxItemCallbacks.invokeClick((kotlin.jvm.functions.Function0) this.target);
            default:
                return SecurityCheckActivityCallbacks.closeActivity((SecurityCheckActivity) this.target);
        }
    }
}
