/*
 * Renders the body of the security settings screen as a vertically scrolling column of five
 * labelled switch rows separated by dividers, with a delay text field that can appear under the
 * second row. The class stores flag values and callbacks given at construction, and each invoke
 * reads them. User actions go to the callbacks and never change the stored flags, so the caller
 * must supply new values before a change can be shown. The only mutable state is delayString,
 * which the caller supplies; the delay switch and the text field both read it.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.ScreenLockPortrait
import androidx.compose.material.icons.filled.Screenshot
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.vault.StateSetter
import app.vault.MainThunkRouter

/**
 * The Boolean flags are fixed for this instance. delayString is a MutableState held by the caller,
 * so text typed into the field is written back where the caller can read it.
 */
internal class AppSecuritySettingsContent(
    private val isAppLockDelayEnabled: Boolean,
    private val isAppLockEnabled: Boolean,
    private val onAppLockSwitchChange: (Boolean) -> Unit,
    private val onAppLockDelayChange: (Boolean, String) -> Unit,
    private val delayString: MutableState<String>,
    private val focusManager: FocusManager,
    private val isDeviceUnlockEnabled: Boolean,
    private val onDeviceUnlockSwitchChange: (Boolean) -> Unit,
    private val isRelockOnScreenOffEnabled: Boolean,
    private val onRelockOnScreenOffSwitchChange: (Boolean) -> Unit,
    private val isScreenshotPreventionEnabled: Boolean,
    private val onScreenshotPreventionSwitchChange: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The caller's padding is applied first, then a further 16dp inset, then scrolling, so
        // rows that do not fit on screen can be scrolled. spacedBy puts 16dp between every row and
        // divider.
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(imageVector = Icons.Filled.Lock, contentDescription = "App Lock")
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) gives the title and subtitle all the width left in the row, which
                // keeps each switch against the end edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = "Enable App Lock", style = MaterialTheme.typography.titleMedium)
                    Text(text = "Require a password on app launch.", style = MaterialTheme.typography.bodySmall)
                }
                Switch(checked = isAppLockEnabled, onCheckedChange = onAppLockSwitchChange)
            }
            HorizontalDivider()
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(imageVector = Icons.Filled.Timer, contentDescription = "Delay Unlock")
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = "Forgot Password Delay", style = MaterialTheme.typography.titleMedium)
                    Text(
                        text = "Enable a time delay to unlock the app if you forget your password.",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // This switch is disabled while app lock is off, but it still shows its stored
                // state. Toggling it sends the new checked value with the current text, so turning
                // it on with "30" typed calls onAppLockDelayChange(true, "30").
                Switch(
                    checked = isAppLockDelayEnabled,
                    onCheckedChange = { checked -> onAppLockDelayChange(checked, delayString.value) },
                    enabled = isAppLockEnabled
                )
            }
            // The delay input is only shown while both app lock and the delay are enabled.
            AnimatedVisibility(visible = isAppLockDelayEnabled && isAppLockEnabled) {
                OutlinedTextField(
                    value = delayString.value,
                    onValueChange = StateSetter(18, delayString) as (String) -> Unit,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        MainThunkRouter(focusManager, onAppLockDelayChange, delayString, 8).invoke()
                    })
                )
            }
            HorizontalDivider()
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(imageVector = Icons.Filled.Fingerprint, contentDescription = "Device Unlock")
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = "Unlock with Biometrics", style = MaterialTheme.typography.titleMedium)
                    Text(
                        text = "Use your device's screen lock (fingerprint, face, PIN).",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Switch(checked = isDeviceUnlockEnabled, onCheckedChange = onDeviceUnlockSwitchChange)
            }
            HorizontalDivider()
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(imageVector = Icons.Filled.ScreenLockPortrait, contentDescription = "Relock on Screen Off")
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = "Relock on screen off", style = MaterialTheme.typography.titleMedium)
                    Text(
                        text = "Instantly locks the vault when the screen is turned off.",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // This switch is enabled when either app lock or device unlock is on. With both
                // off it is disabled but still shows its stored value.
                Switch(
                    checked = isRelockOnScreenOffEnabled,
                    onCheckedChange = onRelockOnScreenOffSwitchChange,
                    enabled = isAppLockEnabled || isDeviceUnlockEnabled
                )
            }
            HorizontalDivider()
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(imageVector = Icons.Filled.Screenshot, contentDescription = "Screenshot Protection")
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = "Block screenshots", style = MaterialTheme.typography.titleMedium)
                    Text(
                        text = "Prevent screen capture and recording of the app.",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Unlike the delay and relock switches, this switch has no enabled condition, so
                // it can be changed whatever the lock settings are.
                Switch(checked = isScreenshotPreventionEnabled, onCheckedChange = onScreenshotPreventionSwitchChange)
            }
        }
    }
}
