package app.vault

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import peldevo.vault.ui.theme.ColorPalette

/*
 * Static entry points of the settings, security, premium, backup, account and tools screens for
 * the shared Java routers (StateCallbackAction, PresetCallbackAction, StartActivityAction,
 * AttemptsChangeAction, LockDialogAction, StateSetter, MainThunkRouter, StateDialogAction).
 * Each returns a value because the routers return what it gives.
 */

/** Rows of the settings hub that open a settings page through the navigation callback. */
object SettingsScreenCallbacks {
    @JvmStatic
    fun openAppSecuritySettings(onNavigateTo: (Screen) -> Unit): Any = onNavigateTo(Screen.AppSecuritySettings)

    @JvmStatic
    fun openAppearanceSettings(onNavigateTo: (Screen) -> Unit): Any = onNavigateTo(Screen.AppearanceSettings)

    @JvmStatic
    fun openDataSettings(onNavigateTo: (Screen) -> Unit): Any = onNavigateTo(Screen.DataSettings)
}

/** Theme buttons: each hands the stored theme name to the theme setter. */
object AppearanceSettingsCallbacks {
    @JvmStatic
    fun selectLightTheme(onThemeChange: (String) -> Unit): Any = onThemeChange("light")

    @JvmStatic
    fun selectDarkTheme(onThemeChange: (String) -> Unit): Any = onThemeChange("dark")

    @JvmStatic
    fun selectSystemTheme(onThemeChange: (String) -> Unit): Any = onThemeChange("system")

    @JvmStatic
    fun toggleThemeMenuExpanded(expanded: MutableState<Boolean>, value: Boolean): Any {
        expanded.value = value
        return Unit
    }
}

/** A palette picked from the menu is stored and the menu closes. */
object PaletteMenuCallbacks {
    @JvmStatic
    fun selectPalette(onPaletteChange: (ColorPalette) -> Unit, palette: ColorPalette, expanded: MutableState<Boolean>): Any {
        onPaletteChange(palette)
        expanded.value = false
        return Unit
    }
}

/** The forgot-password delay field: typing only edits the text; Done commits it. */
object AppLockDelayCallbacks {
    @JvmStatic
    fun clearFocusAndNotifyDelay(focusManager: FocusManager, onAppLockDelayChange: (Boolean, String) -> Unit, delayString: MutableState<String>): Any {
        focusManager.clearFocus()
        onAppLockDelayChange(true, delayString.value)
        return Unit
    }

    @JvmStatic
    fun updateDelayString(delayString: MutableState<String>, value: String): Any {
        delayString.value = value
        return Unit
    }
}

/**
 * The password dialogs check their fields the same way: blank first, then an exact match; only
 * then is the password handed on, untrimmed.
 */
private fun confirmPasswordFields(
    onConfirm: (String) -> Unit,
    password: MutableState<String>,
    error: MutableState<String?>,
    confirmPassword: MutableState<String>
) {
    when {
        password.value.isBlank() -> error.value = "Password cannot be empty."
        password.value != confirmPassword.value -> error.value = "Passwords do not match."
        else -> onConfirm(password.value)
    }
}

object SetAppPasswordDialogCallbacks {
    @JvmStatic
    fun onConfirmClick(
        onConfirm: (String) -> Unit,
        password: MutableState<String>,
        error: MutableState<String?>,
        confirmPassword: MutableState<String>
    ): Any = confirmPasswordFields(onConfirm, password, error, confirmPassword)
}

object SetDecoyPasswordDialogCallbacks {
    @JvmStatic
    fun onConfirmClicked(
        onConfirm: (String) -> Unit,
        password: MutableState<String>,
        error: MutableState<String?>,
        confirmPassword: MutableState<String>
    ): Any = confirmPasswordFields(onConfirm, password, error, confirmPassword)
}

/** Premium features: the massive vault button, the test alarm and the attempt counts. */
object PremiumFeaturesCallbacks {
    @JvmStatic
    fun startMassiveVaultActivity(context: Context): Any {
        context.startActivity(Intent(context, MassiveVaultActivity::class.java))
        return Unit
    }

    /** The flag is flipped first, so the callback gets the new state. */
    @JvmStatic
    fun toggleStateAndNotify(onToggle: (Boolean) -> Unit, state: MutableState<Boolean>): Any {
        state.value = !state.value
        onToggle(state.value)
        return Unit
    }

    @JvmStatic
    fun emergencyAlarmAttemptsChanged(onAttemptsChange: (Int) -> Unit, attempts: Int): Any = onAttemptsChange(attempts)

    @JvmStatic
    fun selfDestructAttemptsChanged(onAttemptsChange: (Int) -> Unit, attempts: Int): Any = onAttemptsChange(attempts)

    @JvmStatic
    fun deviceLockAttemptsChanged(onAttemptsChange: (Int) -> Unit, attempts: Int): Any = onAttemptsChange(attempts)
}

/** The attempts dialog takes a whole number of at least one. */
object EditAttemptsDialogCallbacks {
    @JvmStatic
    fun onConfirmClick(onConfirm: (Int) -> Unit, attemptsText: MutableState<String>, error: MutableState<String?>): Any {
        val attempts = attemptsText.value.trim().toIntOrNull()
        if (attempts == null || attempts < 1) {
            error.value = "Enter a number of at least 1."
        } else {
            onConfirm(attempts)
        }
        return Unit
    }
}

/**
 * The intruder selfie question: the state is the dialog flag. Allowing closes it and turns the
 * selfie on (the caller asks for the camera first); declining closes it and leaves it off.
 */
object IntrusionDetectionCallbacks {
    @JvmStatic
    fun applyFilter(onChange: (Any?) -> Unit, state: MutableState<Any?>): Any = onChange(state.value)

    @JvmStatic
    fun allowSelfie(onChange: (Boolean) -> Unit, showDialog: MutableState<Boolean>): Any {
        showDialog.value = false
        onChange(true)
        return Unit
    }

    @JvmStatic
    fun declineSelfie(onChange: (Boolean) -> Unit, showDialog: MutableState<Boolean>): Any {
        showDialog.value = false
        onChange(false)
        return Unit
    }
}

/** Backup export dialog: the password (optional) goes to the callback, which picks the file. */
object ExportBackupDialogCallbacks {
    @JvmStatic
    fun onExportClick(onExport: (String) -> Unit, password: MutableState<String>, passwordVisible: MutableState<Boolean>): Any {
        passwordVisible.value = false
        onExport(password.value)
        return Unit
    }

    @JvmStatic
    fun setExportPasswordVisible(passwordVisible: MutableState<Boolean>, value: Boolean): Any {
        passwordVisible.value = value
        return Unit
    }

    @JvmStatic
    fun setExportPassword(password: MutableState<String>, value: String): Any {
        password.value = value
        return Unit
    }
}

object ImportBackupDialogCallbacks {
    @JvmStatic
    fun confirmImport(onImport: (String) -> Unit, password: MutableState<String>): Any = onImport(password.value)

    @JvmStatic
    fun setImportPassword(password: MutableState<String>, value: String): Any {
        password.value = value
        return Unit
    }
}

object LoginScreenCallbacks {
    @JvmStatic
    fun updateEmail(email: MutableState<String>, value: String): Any {
        email.value = value
        return Unit
    }

    @JvmStatic
    fun updatePassword(password: MutableState<String>, value: String): Any {
        password.value = value
        return Unit
    }
}

object RedeemCodeDialogCallbacks {
    @JvmStatic
    fun onCodeChanged(code: MutableState<String>, value: String): Any {
        code.value = value
        return Unit
    }

    @JvmStatic
    fun onConfirmClicked(onRedeem: (String) -> Unit, code: MutableState<String>): Any = onRedeem(code.value)
}

/** Tools & Features: its rows open the feature pages. */
object ToolsScreenCallbacks {
    @JvmStatic
    fun openStandardFeatures(onNavigateTo: (Screen) -> Unit): Any = onNavigateTo(Screen.StandardFeaturesSettings)

    @JvmStatic
    fun openPremiumFeatures(onNavigateTo: (Screen) -> Unit): Any = onNavigateTo(Screen.PremiumFeaturesSettings)

    @JvmStatic
    fun openAdvancedFeatures(onNavigateTo: (Screen) -> Unit): Any = onNavigateTo(Screen.AdvancedFeatures)
}
