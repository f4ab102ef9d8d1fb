/*
 * Zero-argument action that passes a single bound Function1 to one of nine theme, settings or
 * tools handlers, chosen by selector.
 */
package app.vault;

public final class PresetCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * Several actions can share one callback and differ only in selector. For example, selectors
     * 0, 1 and 2 with the same callback give light, dark and system theme.
     */
    public PresetCallbackAction(kotlin.jvm.functions.Function1 callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 2 are theme choices, 3 to 5 settings pages, and 6 and 7 standard and
        // premium tools. Selector 8, and every unlisted value including negatives, opens advanced
        // features.
        switch (selector) {
            case 0:
                return AppearanceSettingsCallbacks.selectLightTheme(this.callback);
            case 1:
                return AppearanceSettingsCallbacks.selectDarkTheme(this.callback);
            case 2:
                return AppearanceSettingsCallbacks.selectSystemTheme(this.callback);
            case 3:
                return SettingsScreenCallbacks.openAppSecuritySettings(this.callback);
            case 4:
                return SettingsScreenCallbacks.openAppearanceSettings(this.callback);
            case 5:
                return SettingsScreenCallbacks.openDataSettings(this.callback);
            case 6:
                return ToolsScreenCallbacks.openStandardFeatures(this.callback);
            case 7:
                return ToolsScreenCallbacks.openPremiumFeatures(this.callback);
            default:
                return ToolsScreenCallbacks.openAdvancedFeatures(this.callback);
        }
    }
}
