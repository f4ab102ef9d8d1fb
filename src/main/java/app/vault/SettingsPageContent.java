/*
 * Function2 invoked with a Composer and an Integer that passes one captured Function0, the
 * captured changed int, the composer and the flags to one of three MainScreenEntries functions
 * chosen by caseId.
 */
package app.vault;

import peldevo.vault.MainScreenEntries;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

// Composable lambda (Composer, Int) for screens in MainScreenEntries with one back callback.
public final class SettingsPageContent implements Function2 {
    public final int caseId;
    public final Function0 state;
    public final int changed;

    /**
     * Parameter order is changed, opcode, callback, so new SettingsPageContent(0, 2, back) calls
     * privacyPolicyScreen with changed 0, not the other way round.
     */
    public SettingsPageContent(int changed, int opcode, Function0 state) {
        this.caseId = opcode; this.state = state; this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        final int caseId = this.caseId;
        final Composer composer = (Composer) arg0;
        final int flags = (Integer) arg1;
        switch (caseId) {
        case 0:
            return MainScreenEntries.advancedFeaturesScreen(state, changed, composer, flags);
        case 1:
            return MainScreenEntries.standardFeaturesSettingsScreen(state, changed, composer, flags);
        default:
            return MainScreenEntries.privacyPolicyScreen(state, changed, composer, flags);
        }
    }
}
