package app.vault

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import peldevo.vault.copyToClipboard
import peldevo.vault.data.MassiveVaultItem
import peldevo.vault.ui.viewmodel.MassiveVaultViewModel

/**
 * Static entry points of the Massive Vault screens for the shared Java routers
 * (DialogContent, StateCallbackAction, DispatchComposable, MainThunkRouter,
 * MultiCallbackAdapter, ScreenStateAction, StateValueHandler, SwitchingComposable). Each returns
 * a value because the routers return what it gives.
 */
object MassiveVaultCallbacks {

    /** Runs a composable body with the composer a Java router hands over, as a restart would. */
    @Suppress("UNCHECKED_CAST")
    private fun Composer.run(content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(this, 1)
    }

    // --- Dialog bodies, run with the caller's composer -------------------------------------

    @JvmStatic
    fun renderAddCreditCardDialog(
        onDismiss: () -> Unit,
        onConfirm: (String, Map<String, String>) -> Unit,
        changed: Int,
        composer: Composer,
        force: Int
    ): Any {
        composer.run { AddCreditCardDialog(onDismiss, onConfirm) }
        return Unit
    }

    @JvmStatic
    fun renderAddLoginDialog(
        onDismiss: () -> Unit,
        onSave: (String, Map<String, String>) -> Unit,
        changed: Int,
        composer: Composer,
        force: Int
    ): Any {
        composer.run { AddLoginDialog(onDismiss, onSave) }
        return Unit
    }

    @JvmStatic
    fun renderAddTextNoteDialog(
        onDismiss: () -> Unit,
        onConfirm: (String, String) -> Unit,
        changed: Int,
        composer: Composer,
        force: Int
    ): Any {
        composer.run { AddTextNoteDialog(onDismiss, onConfirm) }
        return Unit
    }

    @JvmStatic
    fun renderVaultSettingsDialog(
        viewModel: MassiveVaultViewModel,
        onDismiss: () -> Unit,
        changed: Int,
        composer: Composer,
        force: Int
    ): Any {
        composer.run { VaultSettingsDialog(viewModel, onDismiss) }
        return Unit
    }

    @JvmStatic
    fun renderRenameItemDialog(
        item: MassiveVaultItem,
        onDismiss: () -> Unit,
        onConfirm: (String) -> Unit,
        changed: Int,
        composer: Composer,
        force: Int
    ): Any {
        composer.run { RenameItemDialog(item, onDismiss, onConfirm) }
        return Unit
    }

    // --- Lock screen ------------------------------------------------------------------------

    @JvmStatic
    fun updateLockInput(password: MutableState<String>, value: String): Any {
        password.value = value
        return Unit
    }

    /** Hands the typed password to the unlock callback; the view model decides. */
    @JvmStatic
    fun onUnlockClicked(onUnlock: (String) -> Unit, password: MutableState<String>): Any {
        onUnlock(password.value)
        return Unit
    }

    // --- Item actions -----------------------------------------------------------------------

    /** Deletes the item (file and row) and closes the confirmation. */
    @JvmStatic
    fun confirmItemDelete(
        viewModel: MassiveVaultViewModel,
        item: MassiveVaultItem,
        itemToDelete: MutableState<MassiveVaultItem?>
    ): Any {
        viewModel.deleteItem(item)
        itemToDelete.value = null
        return Unit
    }

    /** Removes the temporary file of an on-disk preview when the view dialog leaves. */
    @JvmStatic
    fun disposeDecryptedResult(
        decryptedResult: DecryptedResult,
        scope: DisposableEffectScope
    ): DisposableEffectResult = decryptedResultDisposable(decryptedResult)

    // --- Dismiss and reset actions (ScreenStateAction 8 to 17) ------------------------------

    @JvmStatic
    fun closeAddOptions(showAddDialog: MutableState<Boolean>): Any {
        showAddDialog.value = false
        return Unit
    }

    @JvmStatic
    fun clearItemToRename(itemToRename: MutableState<MassiveVaultItem?>): Any {
        itemToRename.value = null
        return Unit
    }

    @JvmStatic
    fun closeSettingsDialog(showSettingsDialog: MutableState<Boolean>): Any {
        showSettingsDialog.value = false
        return Unit
    }

    /** Opens a row's overflow menu. */
    @JvmStatic
    fun openRowMenu(menuExpanded: MutableState<Boolean>): Any {
        menuExpanded.value = true
        return Unit
    }

    @JvmStatic
    fun closeRowMenu(menuExpanded: MutableState<Boolean>): Any {
        menuExpanded.value = false
        return Unit
    }

    /** The text note dialog's dismiss; an empty dialogType shows no add dialog. */
    @JvmStatic
    fun dismissTextNoteDialog(dialogType: MutableState<String>): Any {
        dialogType.value = ""
        return Unit
    }

    /** The login dialog's dismiss. */
    @JvmStatic
    fun dismissLoginDialog(dialogType: MutableState<String>): Any {
        dialogType.value = ""
        return Unit
    }

    /** The credit card dialog's dismiss. */
    @JvmStatic
    fun dismissCreditCardDialog(dialogType: MutableState<String>): Any {
        dialogType.value = ""
        return Unit
    }

    @JvmStatic
    fun clearItemToDelete(itemToDelete: MutableState<MassiveVaultItem?>): Any {
        itemToDelete.value = null
        return Unit
    }

    /** Closes the view dialog; its decrypted content goes with it. */
    @JvmStatic
    fun clearItemToView(itemToView: MutableState<MassiveVaultItem?>): Any {
        itemToView.value = null
        return Unit
    }
}

/** Field setters of the credit card dialog, with the same digit limits as its fields. */
object AddCreditCardDialogCallbacks {

    @JvmStatic
    fun onTitleChange(title: MutableState<String>, value: String): Any {
        title.value = value
        return Unit
    }

    @JvmStatic
    fun onCardholderNameChange(cardholderName: MutableState<String>, value: String): Any {
        cardholderName.value = value
        return Unit
    }

    @JvmStatic
    fun onCardNumberChange(cardNumber: MutableState<String>, value: String): Any {
        if (value.all(Char::isDigit) && value.length <= 16) cardNumber.value = value
        return Unit
    }

    @JvmStatic
    fun onExpiryChange(expiry: MutableState<String>, value: String): Any {
        if (value.all(Char::isDigit) && value.length <= 4) expiry.value = value
        return Unit
    }

    @JvmStatic
    fun onCvcChange(cvc: MutableState<String>, value: String): Any {
        if (value.all(Char::isDigit) && value.length <= 4) cvc.value = value
        return Unit
    }
}

object AddLoginDialogCallbacks {

    @JvmStatic
    fun setTitle(title: MutableState<String>, value: String): Any {
        title.value = value
        return Unit
    }

    @JvmStatic
    fun setWebsite(website: MutableState<String>, value: String): Any {
        website.value = value
        return Unit
    }

    @JvmStatic
    fun setUsername(username: MutableState<String>, value: String): Any {
        username.value = value
        return Unit
    }

    @JvmStatic
    fun setPassword(password: MutableState<String>, value: String): Any {
        password.value = value
        return Unit
    }

    /** Saves the login as the title plus a map of website, username and password. */
    @JvmStatic
    fun submitLogin(
        onSave: (String, Map<String, String>) -> Unit,
        title: MutableState<String>,
        website: MutableState<String>,
        username: MutableState<String>,
        password: MutableState<String>
    ): Any {
        onSave(
            title.value,
            mapOf(
                "website" to website.value,
                "username" to username.value,
                "password" to password.value
            )
        )
        return Unit
    }
}

object AddTextNoteDialogCallbacks {

    @JvmStatic
    fun setTitle(title: MutableState<String>, value: String): Any {
        title.value = value
        return Unit
    }

    @JvmStatic
    fun setContent(content: MutableState<String>, value: String): Any {
        content.value = value
        return Unit
    }
}

object RenameItemDialogCallbacks {

    @JvmStatic
    fun onNameChanged(newName: MutableState<String>, value: String): Any {
        newName.value = value
        return Unit
    }

    /** The name is passed as typed; the view model stores it. */
    @JvmStatic
    fun onConfirmClick(onConfirm: (String) -> Unit, newName: MutableState<String>): Any {
        onConfirm(newName.value)
        return Unit
    }
}

object VaultSettingsDialogCallbacks {

    @JvmStatic
    fun updatePassword(password: MutableState<String>, value: String): Any {
        password.value = value
        return Unit
    }

    @JvmStatic
    fun setProtectionAndDismiss(
        viewModel: MassiveVaultViewModel,
        onDismiss: () -> Unit,
        password: MutableState<String>
    ): Any {
        viewModel.setProtection(password.value)
        onDismiss()
        return Unit
    }
}

object ViewItemDialogCallbacks {

    /** Copies one field of the viewed item and confirms with "<label> copied!". */
    @JvmStatic
    fun copyTextWithToast(context: Context, label: String, text: String): Any {
        copyToClipboard(context, label, text)
        return Unit
    }
}

object MassiveVaultActivityCallbacks {

    /** The lock screen's onUnlock: the activity's view model checks the password. */
    @JvmStatic
    fun unlockVault(activity: MassiveVaultActivity, password: String): Any {
        activity.unlock(password)
        return Unit
    }
}
