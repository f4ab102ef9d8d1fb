/*
 * Function0 that captures three objects and an integer case and, when invoked with no arguments,
 * casts the objects to the types one of fifteen static handlers expects and returns that handler's
 * result. The two constructors differ only in which parameter is stored in second and which in
 * third. Callers must therefore use the overload whose order matches the branch they will hit,
 * because a mismatch only surfaces as a ClassCastException on invoke.
 */
package app.vault;

import android.app.admin.DevicePolicyManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import peldevo.vault.data.MassiveVaultItem;
import peldevo.vault.ui.theme.ColorPalette;
import peldevo.vault.ui.viewmodel.MassiveVaultViewModel;

// Thunk without arguments, with three captured values; caseId picks the call.
public final class MainThunkRouter implements Function0 {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * In this overload, second and third keep their names in parameter order, and both are typed
     * MutableState.
     */
    public MainThunkRouter(Object first, androidx.compose.runtime.MutableState second, androidx.compose.runtime.MutableState third, int opcode) {
        // Overload resolution picks this constructor whenever both middle arguments are statically
        // MutableState. If they are declared as Object, the other constructor is picked instead,
        // and the two values are stored swapped.
        this.caseId = opcode; this.first = first; this.second = second; this.third = third;
    }

    /**
     * Parameters two and three arrive swapped relative to the field names: the second parameter
     * goes to third and the third to second. For case 10, new MainThunkRouter(clipboard, text,
     * context, 10) stores text in third and context in second, which matches the casts in that
     * branch.
     */
    public MainThunkRouter(Object first, Object third, Object second, int opcode) {
        this.caseId = opcode; this.first = first; this.third = third; this.second = second;
    }

    @Override
    public final Object invoke() {
        // A caseId above 13 or below 0 reaches the default branch, which treats the objects as a
        // view model, an item and a state.
        switch (caseId) {
        case 0: {
            final androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) second;
            return ChatInputCallbacks.onSendClick((Function1) first, (SoftwareKeyboardController) third, state);
        }
        case 1: {
            final androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) third;
            return FakeItemTypeMenuCallbacks.selectItemType((FakeItemType) first, (androidx.compose.runtime.MutableState) second, state);
        }
        case 2: {
            final androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) second;
            return RenameFakeItemDialogCallbacks.confirmRename((Function2) first, (FakeItem) third, state);
        }
        case 3: {
            final androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) second;
            // Both first and third must hold a MainActivity for these casts to pass; the state
            // sits in second.
            return LockboxDeleteCallbacks.confirmDeleteFromList((MainActivity) first, (MainActivity) third, state);
        }
        case 4: {
            final androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) third;
            return LockboxDeleteCallbacks.confirmDeleteOpened((MainActivity) first, (androidx.compose.runtime.MutableState) second, state);
        }
        case 5: {
            final ComponentName componentName = (ComponentName) second;
            return MainActivityCallbacks.requestDeviceAdmin((MainActivity) first, (androidx.activity.compose.ManagedActivityResultLauncher) third, componentName);
        }
        case 6: {
            final MainActivity mainActivity = (MainActivity) second;
            // Case 6 is the one branch where second holds a MainActivity rather than a state or
            // context, and it is passed last.
            return MainActivityCallbacks.removeDeviceAdmin((DevicePolicyManager) first, (ComponentName) third, mainActivity);
        }
        case 7: {
            final androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) second;
            return MainActivityCallbacks.openContent((MainActivity) first, (Screen.Content) third, state);
        }
        case 8: {
            final androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) second;
            return AppLockDelayCallbacks.clearFocusAndNotifyDelay((androidx.compose.ui.focus.FocusManager) first, (Function2) third, state);
        }
        case 9: {
            final androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) second;
            return PaletteMenuCallbacks.selectPalette((Function1) first, (ColorPalette) third, state);
        }
        case 10: {
            final Context context = (Context) second;
            return ContentTextCardCallbacks.copyToClipboard((ClipboardManager) first, ((String) third), context);
        }
        case 11: {
            final androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) second;
            return VaultSettingsDialogCallbacks.setProtectionAndDismiss((MassiveVaultViewModel) first, (Function0) third, state);
        }
        case 12: {
            final String text = (String) second;
            return ViewItemDialogCallbacks.copyTextWithToast((Context) first, (String) third, text);
        }
        case 13: {
            final Function0 onClose = (Function0) third;
            return DecoyVaultActivityKt.navigateDecoyBack((DecoyVaultViewModel) first, onClose, (androidx.compose.runtime.MutableState) second);
        }
        default: {
            final MassiveVaultItem massiveVaultItem = (MassiveVaultItem) third;
            // Default branch: first must be a MassiveVaultViewModel, third the item, and second
            // the MutableState handed over last.
            return MassiveVaultCallbacks.confirmItemDelete((MassiveVaultViewModel) first, massiveVaultItem, (androidx.compose.runtime.MutableState) second);
        }
        }
    }
}
