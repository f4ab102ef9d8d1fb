/*
 * Function0 that captures a Function1 callback and a MutableState and, when invoked, hands both in
 * that order to one of twelve static handlers chosen by caseId, returning that handler's result.
 * All branches take the same two typed fields, so invoke performs no casts, and a wrong caseId
 * only routes to a different handler.
 */
package app.vault;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Thunk with a callback and a state; caseId picks the call.
public final class StateCallbackAction implements Function0 {
    public final int caseId;
    public final Function1 callback;
    public final androidx.compose.runtime.MutableState state;

    public StateCallbackAction(Function1 callback, androidx.compose.runtime.MutableState state, int opcode) {
        this.caseId = opcode; this.callback = callback; this.state = state;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 10 map one to one; 11 and any other value, including negatives, reach
        // onUnlockClicked.
        switch (caseId) {
        case 0:
            return RedeemCodeDialogCallbacks.onConfirmClicked(callback, state);
        case 1:
            return AppLockScreenCallbacks.submitPassword(callback, state);
        case 2:
            return ImportBackupDialogCallbacks.confirmImport(callback, state);
        case 3:
            return IntrusionDetectionCallbacks.applyFilter(callback, state);
        case 4:
            return IntrusionDetectionCallbacks.allowSelfie(callback, state);
        case 5:
            return IntrusionDetectionCallbacks.declineSelfie(callback, state);
        case 6:
            return MainScreenSearchCallbacks.clearSearch(callback, state);
        case 7:
            return PasswordUnlockDialogCallbacks.submitPassword(callback, state);
        case 8:
            return PremiumFeaturesCallbacks.toggleStateAndNotify(callback, state);
        case 9:
            return RenameDialogCallbacks.onConfirmName(callback, state);
        case 10:
            return RenameItemDialogCallbacks.onConfirmClick(callback, state);
        default:
            return MassiveVaultCallbacks.onUnlockClicked(callback, state);
        }
    }
}
