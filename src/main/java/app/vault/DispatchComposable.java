/*
 * Function2 invoked with a Composer and an Integer flag word; it passes one captured value, one
 * captured callback and the captured changed int, then the composer and flags, to one of three
 * functions that take a Composer, chosen by caseId.
 */
package app.vault;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import java.util.List;

import peldevo.vault.ui.viewmodel.MassiveVaultViewModel;

// Composable lambda (Composer, Int) with one argument and one callback; caseId picks the composable.
public final class DispatchComposable implements Function2 {
    public final int caseId;
    public final Object first;
    public final Function second;
    public final int changed;

    public DispatchComposable(Object first, Function second, int changed, int opcode) {
        this.caseId = opcode; this.first = first; this.second = second; this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        final int caseId = this.caseId;
        final Composer composer = (Composer) arg0;
        // Unboxing arg1 throws NullPointerException if it is null, and a non-Integer throws
        // ClassCastException, before any branch runs.
        final int flags = (Integer) arg1;
        switch (caseId) {
        case 0:
            return AssistantActivityKt.suggestionChipsContent((List) first, ((Function1) second), changed, composer, flags);
        case 1:
            return MassiveVaultCallbacks.renderVaultSettingsDialog((MassiveVaultViewModel) first, (Function0) second, changed, composer, flags);
        // Every caseId other than 0 and 1 lands here, so first must be a
        // PasswordGeneratorViewModel and second a Function0, or the casts fail.
        default:
            return PasswordGeneratorActivityKt.passwordGeneratorScreen((PasswordGeneratorViewModel) first, ((Function0) second), changed, composer, flags);
        }
    }
}
