package app.vault;

import android.content.Context;

/**
 * Starts a screen or feature from the stored context. Selectors 0 to 3 map to fixed targets. 4 and
 * every other value, negatives included, start the additional feature.
 */
public final class ContextFeatureProvider implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final Context context;

    public ContextFeatureProvider(Context context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return MainActivityKt$AdvancedFeaturesScreen$2.launchDatabaseInspector(this.context);
            case 1:
                return MainActivityKt$PremiumFeaturesSettingsScreen$2.startMassiveVaultActivity(this.context);
            case 2:
                return MainActivityKt$StandardFeaturesSettingsScreen$2.launchPrimaryFeature(this.context);
            case 3:
                return MainActivityKt$StandardFeaturesSettingsScreen$2.launchSecondaryFeature(this.context);
            default:
                return MainActivityKt$StandardFeaturesSettingsScreen$2.launchAdditionalFeature(this.context);
        }
    }
}
