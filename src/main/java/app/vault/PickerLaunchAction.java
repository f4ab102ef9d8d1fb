package app.vault;

import kotlin.jvm.functions.Function0;

// Thunk that starts one of the pickers of AddLockboxScreen through the captured launcher.
public final class PickerLaunchAction implements Function0 {
    public final int caseId;
    public final androidx.activity.compose.ManagedActivityResultLauncher holder;

    /**
     * The holder comes first and the opcode last, the reverse of SettingsPageContent's order.
     */
    public PickerLaunchAction(androidx.activity.compose.ManagedActivityResultLauncher holder, int opcode) {
        this.caseId = opcode; this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
        case 0:
            return AddLockboxScreenCallbacks.launchContentPicker(holder);
        // Any caseId other than 0 launches the photo picker.
        default:
            return AddLockboxScreenCallbacks.launchPhotoPicker(holder);
        }
    }
}
