@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import app.vault.LoginScreenCallbacks
import app.vault.Screen
import peldevo.vault.data.Lockbox
import peldevo.vault.data.ProtectionType

/**
 * Entry points of the main screen and the settings screens for their callers: the Kotlin content
 * classes read and write the main screen's search state through the search-visibility accessors,
 * and the Java routers re-enter the dialogs with the composer (their restart lambdas). The screens
 * themselves are the top-level composables of LockboxScreens.kt and the settings files.
 */
object MainScreenEntries {

    /** Whether the search field of the main screen's top bar is shown. */
    @JvmStatic
    fun isSearchVisible(isSearchVisible: MutableState<Boolean>): Boolean = isSearchVisible.value

    @JvmStatic
    fun setSearchVisible(isSearchVisible: MutableState<Boolean>, visible: Boolean) {
        isSearchVisible.value = visible
    }

    /** RenameDialog, composed with the caller's composer. */
    @JvmStatic
    fun renameDialogContent(
        lockbox: Lockbox,
        onDismiss: () -> Any?,
        onConfirm: (String) -> Any?,
        changed: Int,
        composer: Composer,
        force: Int
    ): Any {
        val content: @Composable () -> Unit = {
            RenameDialog(lockbox, { onDismiss() }, { onConfirm(it) })
        }
        (content as (Composer, Int) -> Unit)(composer, 1)
        return Unit
    }

    /** ChangeLockDialog, composed with the caller's composer. */
    @JvmStatic
    fun changeLockDialogContent(
        content: Screen.Content,
        onDismiss: () -> Any?,
        onConfirm: (ProtectionType, String, String) -> Any?,
        changed: Int,
        composer: Composer,
        force: Int
    ): Any {
        val dialog: @Composable () -> Unit = {
            ChangeLockDialog(content, { onDismiss() }, { type, delayValue, password -> onConfirm(type, delayValue, password) })
        }
        (dialog as (Composer, Int) -> Unit)(composer, 1)
        return Unit
    }

    // The settings, account and feature screens' entries (their bodies are in the settings files).

    @JvmStatic
    fun featureItem(icon: ImageVector, title: String, subtitle: String, changed: Int, composer: Composer, force: Int): Any =
        mainSettingsFeatureItem(icon, title, subtitle, composer)

    @JvmStatic
    fun advancedFeaturesScreen(onBack: () -> Unit, changed: Int, composer: Composer, force: Int): Any =
        mainSettingsAdvancedBack(onBack, composer)

    @JvmStatic
    fun standardFeaturesSettingsScreen(onBack: () -> Unit, changed: Int, composer: Composer, force: Int): Any =
        mainSettingsStandardBack(onBack, composer)

    @JvmStatic
    fun privacyPolicyScreen(onBack: () -> Unit, changed: Int, composer: Composer, force: Int): Any =
        mainSettingsPrivacyBack(onBack, composer)

    @JvmStatic
    fun upgradeContent(
        onLogin: () -> Unit,
        onSubscribe: () -> Unit,
        onRefresh: () -> Unit,
        changed: Int,
        composer: Composer,
        force: Int
    ): Any = mainSettingsUpgradeContent(onLogin, onSubscribe, onRefresh, composer)

    @JvmStatic
    fun dismissSelfieDialog(state: MutableState<Boolean>): Any = mainSettingsDialogDismissed(state)

    @JvmStatic
    fun showSelfieDialog(state: MutableState<Boolean>): Any = mainSettingsDialogShown(state)

    @JvmStatic
    fun loginEmail(email: MutableState<String>): String = email.value

    @JvmStatic
    fun setLoginEmail(email: MutableState<String>, value: String): Any =
        LoginScreenCallbacks.updateEmail(email, value)

    @JvmStatic
    fun loginPassword(password: MutableState<String>): String = password.value

    @JvmStatic
    fun setLoginPassword(password: MutableState<String>, value: String): Any =
        LoginScreenCallbacks.updatePassword(password, value)
}
