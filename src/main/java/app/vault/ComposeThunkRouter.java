package app.vault;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Thunk med en callback og en state; caseId velger kallet.
public final class ComposeThunkRouter implements Function0 {
    /**
     * Every case passes (callback, state) in that order, so only caseId decides the action. For
     * example, 3, 4 and 5 call save, enable and disable on the same screen.
     */
    public final int caseId;
    public final Function1 callback;
    public final androidx.compose.runtime.MutableState state;

    /**
     * The opcode comes last. A callback and state built for one dialog give no type error if
     * paired with another dialog's caseId.
     */
    public ComposeThunkRouter(Function1 callback, androidx.compose.runtime.MutableState state, int opcode) {
        this.caseId = opcode; this.callback = callback; this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
        case 0:
            return ComposableSingletons$MainActivityKt$35$RedeemCodeDialog$1$1.onConfirmClicked(callback, state);
        case 1:
            return AppLockScreenCallbacks.submitPassword(callback, state);
        case 2:
            return MainActivityKt$ImportBackupDialog$1$1.confirmImport(callback, state);
        case 3:
            return MainActivityKt$IntrusionDetectionScreen$5$2$1$3.saveSetting(callback, state);
        case 4:
            return MainActivityKt$IntrusionDetectionScreen$5$2$1$3.enableSetting(callback, state);
        case 5:
            return MainActivityKt$IntrusionDetectionScreen$5$2$1$3.disableSetting(callback, state);
        case 6:
            return MainScreenSearchCallbacks.clearSearch(callback, state);
        case 7:
            return PasswordUnlockDialogCallbacks.submitPassword(callback, state);
        case 8:
            return MainActivityKt$PremiumFeaturesSettingsScreen$2.toggleStateAndNotify(callback, state);
        case 9:
            return RenameDialogCallbacks.onConfirmName(callback, state);
        case 10:
            return RenameItemDialogCallbacks.onConfirmClick(callback, state);
        // Any caseId outside 0 to 10 ends in onUnlockClicked.
        default:
            return MassiveVaultCallbacks.onUnlockClicked(callback, state);
        }
    }
}
