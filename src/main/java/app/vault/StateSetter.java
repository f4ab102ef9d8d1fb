/*
 * Function1 used as a value-change callback: it holds one MutableState and, when called with the
 * new value, passes the state and that value to one of thirty static handlers chosen by caseId,
 * returning the handler's result. The argument is cast to String, Boolean, Integer, Screen or
 * Lockbox according to the branch. The caller must therefore pair each caseId with a callback slot
 * that delivers that type.
 */
package app.vault;

import kotlin.jvm.functions.Function1;

import peldevo.vault.data.Lockbox;

// Lambda with one argument that updates a captured state; caseId picks the call.
public final class StateSetter implements Function1 {
    public final int caseId;
    public final androidx.compose.runtime.MutableState state;

    public StateSetter(int opcode, androidx.compose.runtime.MutableState state) {
        this.caseId = opcode; this.state = state;
    }

    @Override
    public final Object invoke(Object arg0) {
        // Cases 0 to 28 are matched exactly, and any other value falls to onPasswordChanged, which
        // expects a String.
        switch (caseId) {
        case 0:
            return ChatInputCallbacks.onUserInputChanged(state, (String) arg0);
        case 1:
            return RedeemCodeDialogCallbacks.onCodeChanged(state, (String) arg0);
        case 2:
            return AddFakeItemDialogCallbacks.setNameText(state, (String) arg0);
        case 3:
            // In the Boolean branches (3, 12, 14, 19, 20, 24), a non-Boolean argument such as a
            // String throws ClassCastException.
            return AddFakeItemDialogCallbacks.toggleExpanded(state, ((Boolean) arg0));
        case 4:
            return RenameFakeItemDialogCallbacks.setNewName(state, (String) arg0);
        case 5:
            // Cases 5 to 7 are the only branches that pass the value before the state; their
            // handlers receive it as an Integer.
            return MainActivityCallbacks.setSelectedDuration((Integer) arg0, state);
        case 6:
            return MainActivityCallbacks.setTimeoutDuration((Integer) arg0, state);
        case 7:
            return MainActivityCallbacks.setWrongAttemptsLimit((Integer) arg0, state);
        case 8:
            // Cases 8 and 11 both take a Screen but call different handlers, so swapping their ids
            // would still pass the casts.
            return MainActivityCallbacks.navigateTo(state, (Screen) arg0);
        case 9:
            // Cases 9 and 10 likewise share the Lockbox type; only caseId decides which handler
            // gets it.
            return MainActivityCallbacks.setLockboxToDelete(state, (Lockbox) arg0);
        case 10:
            return MainActivityCallbacks.setSelectedLockbox(state, (Lockbox) arg0);
        case 11:
            return MainActivityCallbacks.setCurrentScreen(state, (Screen) arg0);
        case 12:
            return AddLockboxScreenCallbacks.setContentMenuExpanded(state, ((Boolean) arg0));
        case 13:
            return AddLockboxScreenCallbacks.setName(state, (String) arg0);
        case 14:
            return AddLockboxScreenCallbacks.setProtectionMenuExpanded(state, ((Boolean) arg0));
        case 15:
            return AddLockboxScreenCallbacks.setPassword(state, (String) arg0);
        case 16:
            return AddLockboxScreenCallbacks.setTextContent(state, (String) arg0);
        case 17:
            return AppLockScreenCallbacks.updatePassword(state, (String) arg0);
        case 18:
            return AppLockDelayCallbacks.updateDelayString(state, (String) arg0);
        case 19:
            return AppearanceSettingsCallbacks.toggleThemeMenuExpanded(state, ((Boolean) arg0));
        case 20:
            return ChangeLockDialogCallbacks.setMenuExpanded(state, ((Boolean) arg0));
        case 21:
            return ChangeLockDialogCallbacks.onNewPasswordChange(state, (String) arg0);
        case 22:
            return ChangeLockDialogCallbacks.onNewDelayChange(state, (String) arg0);
        case 23:
            return ChangeLockDialogCallbacks.onDelayPasswordChange(state, (String) arg0);
        case 24:
            return ExportBackupDialogCallbacks.setExportPasswordVisible(state, ((Boolean) arg0));
        case 25:
            return ExportBackupDialogCallbacks.setExportPassword(state, (String) arg0);
        case 26:
            return ImportBackupDialogCallbacks.setImportPassword(state, (String) arg0);
        case 27:
            return LoginScreenCallbacks.updateEmail(state, (String) arg0);
        case 28:
            return LoginScreenCallbacks.updatePassword(state, (String) arg0);
        default:
            return PasswordUnlockDialogCallbacks.onPasswordChanged(state, (String) arg0);
        }
    }
}
