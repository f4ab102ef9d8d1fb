package app.vault

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.widget.Toast
import android.widget.VideoView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import peldevo.vault.data.ProtectionType
import java.io.File

// The lambda bodies of the lockbox screens and the app lock screen that the Java routers call by
// their object names.

object AppLockScreenCallbacks {

    /** Unlock: the typed app password goes to the check. */
    @JvmStatic
    fun submitPassword(onSubmit: (String) -> Any?, password: MutableState<String>): Any {
        onSubmit(password.value)
        return Unit
    }

    @JvmStatic
    fun updatePassword(password: MutableState<String>, value: String): Any {
        password.value = value
        return Unit
    }
}

object MainScreenSearchCallbacks {

    /** Empties the query and closes the search field. */
    @JvmStatic
    fun clearSearch(onSearchQueryChange: (String) -> Any?, isSearchVisible: MutableState<Boolean>): Any {
        onSearchQueryChange("")
        isSearchVisible.value = false
        return Unit
    }
}

object LockboxItemCallbacks {

    /** A tap on a row's card opens its lockbox. */
    @JvmStatic
    fun invokeClick(onClick: () -> Any?): Any {
        onClick()
        return Unit
    }
}

/** The pickers and the field setters of AddLockboxScreen. */
object AddLockboxScreenCallbacks {

    @JvmStatic
    fun launchContentPicker(launcher: ManagedActivityResultLauncher<String, Uri?>): Any {
        launcher.launch("*/*")
        return Unit
    }

    @JvmStatic
    fun launchPhotoPicker(launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>): Any {
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        return Unit
    }

    /** Opens or closes the content type menu. */
    @JvmStatic
    fun setContentMenuExpanded(contentMenuExpanded: MutableState<Boolean>, expanded: Boolean): Any {
        contentMenuExpanded.value = expanded
        return Unit
    }

    /** The lockbox name. */
    @JvmStatic
    fun setName(name: MutableState<String>, value: String): Any {
        name.value = value
        return Unit
    }

    /** Opens or closes the protection menu. */
    @JvmStatic
    fun setProtectionMenuExpanded(protectionMenuExpanded: MutableState<Boolean>, expanded: Boolean): Any {
        protectionMenuExpanded.value = expanded
        return Unit
    }

    /** The password of a PASSWORD lockbox, or the optional one of a DELAY lockbox. */
    @JvmStatic
    fun setPassword(password: MutableState<String>, value: String): Any {
        password.value = value
        return Unit
    }

    /** The text of a text note. */
    @JvmStatic
    fun setTextContent(textContent: MutableState<String>, value: String): Any {
        textContent.value = value
        return Unit
    }
}

object AddLockboxContentTypeCallbacks {

    /** A content type picked from the menu: the chosen file and the note text are cleared. */
    @JvmStatic
    fun selectContentType(
        type: String,
        contentType: MutableState<String>,
        selectedFileUri: MutableState<Uri?>,
        textContent: MutableState<String>,
        menuExpanded: MutableState<Boolean>
    ): Any {
        contentType.value = type
        selectedFileUri.value = null
        textContent.value = ""
        menuExpanded.value = false
        return Unit
    }
}

object AddLockboxProtectionCallbacks {

    @JvmStatic
    fun selectProtectionType(
        type: ProtectionType,
        protectionType: MutableState<ProtectionType?>,
        menuExpanded: MutableState<Boolean>
    ): Any {
        protectionType.value = type
        menuExpanded.value = false
        return Unit
    }
}

object PasswordUnlockDialogCallbacks {

    @JvmStatic
    fun submitPassword(onUnlock: (String) -> Any?, password: MutableState<String>): Any {
        onUnlock(password.value)
        return Unit
    }

    @JvmStatic
    fun onPasswordChanged(password: MutableState<String>, value: String): Any {
        password.value = value
        return Unit
    }
}

object RenameDialogCallbacks {

    @JvmStatic
    fun onNameChange(newName: MutableState<String>, value: String): Any {
        newName.value = value
        return Unit
    }

    /** The name is passed as typed; the view model refuses a blank or duplicate one. */
    @JvmStatic
    fun onConfirmName(onConfirm: (String) -> Any?, newName: MutableState<String>): Any {
        onConfirm(newName.value)
        return Unit
    }
}

/** The fields and the confirm of ChangeLockDialog. */
object ChangeLockDialogCallbacks {

    /** Opens or closes the protection menu. */
    @JvmStatic
    fun setMenuExpanded(menuExpanded: MutableState<Boolean>, expanded: Boolean): Any {
        menuExpanded.value = expanded
        return Unit
    }

    /** The new password of a PASSWORD lock. */
    @JvmStatic
    fun onNewPasswordChange(newPassword: MutableState<String>, value: String): Any {
        newPassword.value = value
        return Unit
    }

    /** The new delay of a DELAY lock. */
    @JvmStatic
    fun onNewDelayChange(newDelay: MutableState<String>, value: String): Any {
        newDelay.value = value
        return Unit
    }

    /** The optional password of a DELAY lock. */
    @JvmStatic
    fun onDelayPasswordChange(newPassword: MutableState<String>, value: String): Any {
        newPassword.value = value
        return Unit
    }

    @JvmStatic
    fun onConfirmClick(
        onConfirm: (ProtectionType, String, String) -> Any?,
        newProtectionType: MutableState<ProtectionType>,
        newDelay: MutableState<String>,
        newPassword: MutableState<String>
    ): Any {
        onConfirm(newProtectionType.value, newDelay.value, newPassword.value)
        return Unit
    }
}

object ChangeLockProtectionCallbacks {

    @JvmStatic
    fun selectProtectionType(
        type: ProtectionType,
        newProtectionType: MutableState<ProtectionType>,
        menuExpanded: MutableState<Boolean>
    ): Any {
        newProtectionType.value = type
        menuExpanded.value = false
        return Unit
    }
}

/** Download and video of ContentScreen. */
object ContentScreenCallbacks {

    @JvmStatic
    fun invokeOnDownload(onDownload: (Screen.Content) -> Any?, content: Screen.Content): Any {
        onDownload(content)
        return Unit
    }

    @JvmStatic
    fun invokeOnDownloadAgain(onDownload: (Screen.Content) -> Any?, content: Screen.Content): Any {
        onDownload(content)
        return Unit
    }

    /** A VideoView playing the decrypted video from its temporary file. */
    @JvmStatic
    fun createVideoView(file: File, context: Context): VideoView {
        return VideoView(context).apply {
            setVideoURI(Uri.fromFile(file))
            start()
        }
    }
}

object ContentTextCardCallbacks {

    @JvmStatic
    fun copyToClipboard(clipboardManager: ClipboardManager, text: String, context: Context): Any {
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Acme Locker Content", text))
        Toast.makeText(context, "Copied to clipboard!", Toast.LENGTH_SHORT).show()
        return Unit
    }

    @JvmStatic
    fun handleDownload(onDownload: (Screen.Content) -> Any?, content: Screen.Content): Any {
        onDownload(content)
        return Unit
    }
}
