/*
 * Zero-argument action that hands one MutableState to one of twenty-two handlers chosen by
 * selector. The handlers cover the decoy vault, the main screen, the massive vault, the password
 * generator and the security check. What each branch writes into the state is decided by the
 * handler, not here. Every branch takes the same MutableState type, so a state built for one
 * screen can be paired with any selector without a compile error.
 */
package app.vault;

import peldevo.vault.MainScreenEntries;

public final class ScreenStateAction implements kotlin.jvm.functions.Function0 {
    public final int selector;
    public final androidx.compose.runtime.MutableState state;

    /**
     * Here selector comes before state.
     */
    public ScreenStateAction(int selector, androidx.compose.runtime.MutableState state) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 5 belong to the decoy vault, 6 and 7 to the selfie dialog, 8 to 17 to the
        // massive vault, and 18 to 20 to the password generator. Selector 21, and any value
        // outside 0 to 20, clears the scan flag.
        switch (selector) {
            case 0:
                return DecoyVaultActivityKt.dismissAddItemDialog(this.state);
            case 1:
                return DecoyVaultActivityKt.dismissPasswordDialog(this.state);
            case 2:
                return DecoyVaultActivityKt.closeItemTypeMenu(this.state);
            case 3:
                return DecoyVaultActivityKt.clearSelectedItem(this.state);
            case 4:
                return DecoyVaultActivityKt.clearItemToRename(this.state);
            case 5:
                return DecoyVaultActivityKt.clearItemToDelete(this.state);
            case 6:
                // MainScreenEntries comes from the peldevo.vault package imported above, not from
                // app.vault.
                return MainScreenEntries.dismissSelfieDialog(this.state);
            case 7:
                return MainScreenEntries.showSelfieDialog(this.state);
            case 8:
                return MassiveVaultCallbacks.closeAddOptions(this.state);
            case 9:
                return MassiveVaultCallbacks.clearItemToRename(this.state);
            case 10:
                return MassiveVaultCallbacks.closeSettingsDialog(this.state);
            case 11:
                return MassiveVaultCallbacks.openRowMenu(this.state);
            case 12:
                return MassiveVaultCallbacks.closeRowMenu(this.state);
            case 13:
                return MassiveVaultCallbacks.dismissTextNoteDialog(this.state);
            case 14:
                return MassiveVaultCallbacks.dismissLoginDialog(this.state);
            case 15:
                return MassiveVaultCallbacks.dismissCreditCardDialog(this.state);
            case 16:
                return MassiveVaultCallbacks.clearItemToDelete(this.state);
            case 17:
                return MassiveVaultCallbacks.clearItemToView(this.state);
            case 18:
                return PasswordGeneratorActivityKt.openSaveDialog(this.state);
            case 19:
                return PasswordGeneratorActivityKt.dismissDeleteDialog(this.state);
            case 20:
                return PasswordGeneratorActivityKt.dismissSaveDialog(this.state);
            default:
                return SecurityCheckActivityKt.clearScanActive(this.state);
        }
    }
}
