/*
 * Swaps the launcher entry between the main activity and an alias component by changing their
 * enabled states through the package manager, and reports the result as a toast.
 */
package peldevo.vault.ui.viewmodel

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

suspend fun MainViewModel.runStealthMode(context: Context, enabled: Boolean) {
    val pm = context.packageManager
    val alias = ComponentName(context, "app.vault.LauncherAlias")
    val main = ComponentName(context, "app.vault.MainActivity")
    // The preference and state change before the component switch, so they stay changed even if
    // the switch throws.
    prefs.edit().putBoolean("stealth_mode_enabled", enabled).apply()
    _isStealthModeEnabled.value = enabled
    try {
        if (enabled) {
            pm.setComponentEnabledSetting(alias, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            _event.emit(UiEvent.ShowToast("Stealth mode enabled. Icon will change when app closes."))
        } else {
            // The main component is enabled before the alias is disabled, so these calls never
            // leave both disabled at once.
            pm.setComponentEnabledSetting(main, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            pm.setComponentEnabledSetting(alias, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
            _event.emit(UiEvent.ShowToast("Stealth mode disabled. App icon will return to normal."))
        }
    } catch (e: Exception) {
        _event.emit(UiEvent.ShowToast("Could not change icon: ${e.message}"))
    }
}
