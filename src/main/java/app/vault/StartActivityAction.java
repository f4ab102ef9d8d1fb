/*
 * Zero-argument action that passes a bound Context to one of five launch handlers in the feature
 * callbacks, chosen by selector.
 */
package app.vault;

import android.content.Context;

public final class StartActivityAction implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final Context context;

    public StartActivityAction(Context context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Selector 0 goes to the database inspector, 1 the massive vault, 2 the assistant and 3
        // the security check; any other value goes to the password generator.
        switch (selector) {
            case 0:
                return AdvancedFeaturesCallbacks.launchDatabaseInspector(this.context);
            case 1:
                return PremiumFeaturesCallbacks.startMassiveVaultActivity(this.context);
            case 2:
                return StandardFeaturesCallbacks.startAssistant(this.context);
            case 3:
                return StandardFeaturesCallbacks.startSecurityCheck(this.context);
            default:
                return StandardFeaturesCallbacks.startPasswordGenerator(this.context);
        }
    }
}
