/*
 * Renders the vault's premium settings screen as one scrolling Compose column of feature rows,
 * each with an icon, a title and description, and a switch. Every value comes in through the
 * constructor and every change goes back out through a callback, so the screen holds no settings
 * of its own, and the caller must build it again with new values for any switch to move. The
 * premium flag gates most switches and turns each row into a link to the upgrade screen, while a
 * few rows also depend on another setting such as app lock or device admin. Sub-options such as
 * the intruder selfie, the vault button and the alarm sound controls appear only while their
 * parent switch is on.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.vault.StateCallbackAction
import app.vault.StartActivityAction

/**
 * Pairs each displayed value with the callback that reports a change to it. None of the Boolean,
 * Int, Float or String fields is written here, so the parent owns the real state and decides
 * whether a requested change takes effect. context is read only when building the action for the
 * Open Massive Vault button.
 */
class PremiumFeaturesSettingsContent(
    private val isPremium: Boolean,
    private val onNavigateToUpgrade: () -> Unit,
    private val isIntrusionDetectionEnabled: Boolean,
    private val hasFrontCamera: Boolean,
    private val onIntrusionDetectionClick: () -> Unit,
    private val isMassiveVaultEnabled: Boolean,
    private val context: Context,
    private val isEmergencyAlarmEnabled: Boolean,
    private val alarmVolume: Float,
    private val onAlarmVolumeChange: (Float) -> Unit,
    private val onIntrusionDetectionSwitchChange: (Boolean) -> Unit,
    private val isIntruderSelfieEnabled: Boolean,
    private val onIntruderSelfieSwitchChange: (Boolean) -> Unit,
    private val onMassiveVaultSwitchChange: (Boolean) -> Unit,
    private val isStealthEnabled: Boolean,
    private val onStealthModeToggle: (Boolean) -> Unit,
    private val isAppLockEnabled: Boolean,
    private val isDecoyVaultEnabled: Boolean,
    private val onDecoyVaultSwitchChange: (Boolean) -> Unit,
    private val isSelfDestructEnabled: Boolean,
    private val onSelfDestructSwitchChange: (Boolean) -> Unit,
    private val selfDestructAttempts: Int,
    private val onEditSelfDestructAttempts: (Int) -> Unit,
    private val onEmergencyAlarmSwitchChange: (Boolean) -> Unit,
    private val emergencyAlarmAttempts: Int,
    private val onEditEmergencyAlarmAttempts: (Int) -> Unit,
    private val alarmSoundSource: String,
    private val onSetCustomAlarmSound: () -> Unit,
    private val onSetDefaultAlarmSound: () -> Unit,
    private val onTestAlarmToggle: (Boolean) -> Unit,
    private val isDeviceAdminActive: Boolean,
    private val onActivateDeviceAdmin: () -> Unit,
    private val onDeactivateDeviceAdmin: () -> Unit,
    private val isDeviceLockOnFailEnabled: Boolean,
    private val onDeviceLockOnFailSwitchChange: (Boolean) -> Unit,
    private val deviceLockOnFailAttempts: Int,
    private val onEditDeviceLockAttempts: (Int) -> Unit
) {

    // As an operator, the instance is called like a function inside a Compose scope, for example
    // content(innerPadding). The enclosing layout's padding is applied before the fixed 16 dp
    // margin, and verticalScroll comes after both, so the content scrolls inside the padded area
    // while the padding stays in place.
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Most switches, the test button and the volume slider use this flag for their enabled
            // state. The intruder selfie, decoy vault and device lock switches use combined
            // conditions instead.
            val enabled = isPremium

            // Rows of locked features send non-premium users to the upgrade screen;
            // their switches show a lock icon in the thumb.

            // --- Intrusion Detection ---
            Row(
                modifier = Modifier.clickable(enabled = !isPremium, onClick = onNavigateToUpgrade),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Default.Security, contentDescription = "Intrusion Detection")
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) lets the text column take whatever width the icon, spacer and switch
                // leave, which keeps the switch at the row's right edge. Every feature row below
                // repeats this layout.
                Column(modifier = Modifier.weight(1f)) {
                    Text("Intrusion Detection", style = MaterialTheme.typography.titleMedium)
                    Text(
                        "Log all successful and failed access attempts.",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The switch only reports the requested value. It stays in its old position until
                // the caller passes a new isIntrusionDetectionEnabled. When the user is not
                // premium it is disabled but still shows the value passed in.
                Switch(
                    checked = isIntrusionDetectionEnabled,
                    onCheckedChange = onIntrusionDetectionSwitchChange,
                    thumbContent = if (!isPremium) {
                        { Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize)) }
                    } else null,
                    enabled = enabled
                )
            }

            // The selfie row and the logs button exist only while detection is on. Turning
            // detection off removes them from the layout rather than greying them out.
            if (isIntrusionDetectionEnabled) {
                // A device with no front camera skips the selfie row, but the logs button below
                // still shows.
                if (hasFrontCamera) {
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .clickable(enabled = !isPremium, onClick = onNavigateToUpgrade),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(Icons.Default.CameraAlt, contentDescription = "Intruder Selfie")
                        Spacer(modifier = Modifier.width(16.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text("Intruder Selfie", style = MaterialTheme.typography.titleMedium)
                            Text("Take a photo on failed password entry.", style = MaterialTheme.typography.bodySmall)
                        }
                        // Inside this branch isIntrusionDetectionEnabled is already true, so in
                        // practice this switch is enabled exactly when the user is premium.
                        Switch(
                            checked = isIntruderSelfieEnabled,
                            onCheckedChange = onIntruderSelfieSwitchChange,
                            thumbContent = if (!isPremium) {
                                { Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize)) }
                            } else null,
                            enabled = isPremium && isIntrusionDetectionEnabled
                        )
                    }
                }
                // This button has no premium check, so anyone who already has detection turned on
                // can open the logs.
                Button(onClick = onIntrusionDetectionClick, modifier = Modifier.fillMaxWidth()) {
                    Text("View Intrusion Logs")
                }
            }
            // Dividers split the screen into sections: intrusion, vault, stealth, the high-risk
            // group and device admin.
            HorizontalDivider()

            // --- Massive Vault ---
            Row(
                modifier = Modifier.clickable(enabled = !isPremium, onClick = onNavigateToUpgrade),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Default.Folder, contentDescription = "Massive Vault")
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text("Massive Vault", style = MaterialTheme.typography.titleMedium)
                    Text(
                        "A separate vault for multiple files and notes.",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Switch(
                    checked = isMassiveVaultEnabled,
                    onCheckedChange = onMassiveVaultSwitchChange,
                    thumbContent = if (!isPremium) {
                        { Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize)) }
                    } else null,
                    enabled = enabled
                )
            }
            // Like the logs button, the open button depends only on the feature switch and not on
            // premium status.
            if (isMassiveVaultEnabled) {
                // The file-level UNCHECKED_CAST suppression covers this cast. At runtime the cast
                // checks only the no-argument function interface, not the generic return type, so
                // the action object must implement that interface for the button to be built.
                Button(
                    onClick = StartActivityAction(context, 1) as () -> Unit,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Open Massive Vault")
                }
            }
            HorizontalDivider()

            // --- Stealth Mode ---
            Row(
                modifier = Modifier.clickable(enabled = !isPremium, onClick = onNavigateToUpgrade),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Default.VisibilityOff, contentDescription = "Stealth Mode")
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text("Stealth Mode", style = MaterialTheme.typography.titleMedium)
                    Text("Hide app from launcher", style = MaterialTheme.typography.bodySmall)
                }
                Switch(
                    checked = isStealthEnabled,
                    onCheckedChange = onStealthModeToggle,
                    thumbContent = if (!isPremium) {
                        { Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize)) }
                    } else null,
                    enabled = enabled
                )
            }
            HorizontalDivider()


            // --- High-Risk Security ---
            Text(
                "High-Risk Security",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            // --- Decoy vault feature ---
            Row(
                modifier = Modifier.clickable(enabled = !isPremium, onClick = onNavigateToUpgrade),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The three high-risk rows tint their icons with the theme's error color. They
                // share one bold header and have no dividers between them.
                Icon(
                    Icons.Default.Security,
                    contentDescription = "Decoy Vault",
                    tint = MaterialTheme.colorScheme.error
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text("Decoy Vault", style = MaterialTheme.typography.titleMedium)
                    Text("Open a fake vault with a separate password.", style = MaterialTheme.typography.bodySmall)
                }
                // Unlike the other rows, this switch needs both premium and app lock. The lock
                // thumb shows whenever either is missing, but the row's click to the upgrade
                // screen depends on premium alone. So a premium user with app lock off (isPremium
                // true, isAppLockEnabled false) sees a locked, disabled switch and a row that does
                // nothing when tapped.
                Switch(
                    checked = isDecoyVaultEnabled,
                    onCheckedChange = onDecoyVaultSwitchChange,
                    thumbContent = if (isPremium && isAppLockEnabled) null else {
                        { Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize)) }
                    },
                    enabled = isPremium && isAppLockEnabled
                )
            }
            // --- Self Destruct  ---
            Row(
                modifier = Modifier.clickable(enabled = !isPremium, onClick = onNavigateToUpgrade),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.DeleteForever,
                    contentDescription = "Self Destruct",
                    tint = MaterialTheme.colorScheme.error
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text("Self-Destruct", style = MaterialTheme.typography.titleMedium)
                    // The lambda passes the count shown on screen, for example 5, to the edit
                    // callback as its starting value. The label only shows a new count after the
                    // caller passes it back in as selfDestructAttempts.
                    ClickableSettingText(
                        "Wipe all data after ",
                        selfDestructAttempts,
                        " incorrect attempts.",
                        { onEditSelfDestructAttempts(selfDestructAttempts) })
                }
                Switch(
                    checked = isSelfDestructEnabled,
                    onCheckedChange = onSelfDestructSwitchChange,
                    thumbContent = if (!isPremium) {
                        { Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize)) }
                    } else null,
                    enabled = enabled
                )
            }

            // --- Emergency alarm ---
            Row(
                modifier = Modifier.clickable(enabled = !isPremium, onClick = onNavigateToUpgrade),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.Alarm,
                    contentDescription = "Emergency Alarm",
                    tint = MaterialTheme.colorScheme.error
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text("Emergency Alarm", style = MaterialTheme.typography.titleMedium)
                    // As with self-destruct, the editor starts from the alarm count shown here.
                    // This count is separate from the self-destruct count, so the two actions can
                    // trigger after different numbers of failures.
                    ClickableSettingText(
                        "Plays a loud siren after ",
                        emergencyAlarmAttempts,
                        " incorrect attempts.",
                        { onEditEmergencyAlarmAttempts(emergencyAlarmAttempts) })
                }
                Switch(
                    checked = isEmergencyAlarmEnabled,
                    onCheckedChange = onEmergencyAlarmSwitchChange,
                    thumbContent = if (!isPremium) {
                        { Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize)) }
                    } else null,
                    enabled = enabled
                )
            }

            // The sound, test and volume controls render only while the alarm is on. isVolumeOn is
            // remembered inside this branch, so turning the alarm off drops that state. Turning it
            // back on starts again with the button reading Test Alarm.
            if (isEmergencyAlarmEnabled) {
                // Whether the test alarm is currently playing
                val isVolumeOn = remember { mutableStateOf(false) }
                Spacer(modifier = Modifier.height(16.dp))
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    Text(
                        "Alarm Sound",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Only the exact string "default" shows as the built-in siren. Any other
                    // source value shows as Custom Sound.
                    Text(
                        "Current: " + if (alarmSoundSource == "default") "Default Siren" else "Custom Sound",
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedButton(
                            onClick = onSetCustomAlarmSound,
                            modifier = Modifier.weight(1f)
                        ) {
                            Text("Custom Sound")
                        }
                        // This button is disabled while the source already equals "default". The
                        // custom button has no such check and stays enabled, so one custom sound
                        // can replace another.
                        OutlinedButton(
                            onClick = onSetDefaultAlarmSound,
                            modifier = Modifier.weight(1f),
                            enabled = alarmSoundSource != "default"
                        ) {
                            Text("Default Siren")
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Alarm Volume", style = MaterialTheme.typography.bodyMedium)
                    // The remembered isVolumeOn state is handed to the action object along with
                    // the toggle callback. The label below reads only that state, so it switches
                    // between Test Alarm and Stop Test only if the action updates
                    // isVolumeOn.value.
                    Button(
                        onClick = StateCallbackAction(onTestAlarmToggle, isVolumeOn, 8) as () -> Unit,
                        enabled = enabled
                    ) {
                        Text(if (isVolumeOn.value) "Stop Test" else "Test Alarm")
                    }
                }
                // The slider works on 0 to 1, with 0.5 as the midpoint. onValueChange fires
                // repeatedly while dragging, and the thumb only moves if the caller feeds each new
                // value back in as alarmVolume.
                Slider(
                    value = alarmVolume,
                    onValueChange = onAlarmVolumeChange,
                    enabled = enabled,
                    valueRange = 0f..1f
                )
            }
            HorizontalDivider()

            // --- Device Admin ---
            Row(
                modifier = Modifier.clickable(enabled = !isPremium, onClick = onNavigateToUpgrade),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Default.AdminPanelSettings, contentDescription = "Device Admin")
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text("Prevent Uninstallation", style = MaterialTheme.typography.titleMedium)
                    Text(
                        "Requires Device Admin rights to make the app harder to delete.",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The new switch position selects between the activate and deactivate callbacks
                // instead of calling a single setter. checked tracks isDeviceAdminActive alone, so
                // the switch stays where it is until the caller reports a changed admin status.
                Switch(
                    checked = isDeviceAdminActive,
                    onCheckedChange = { if (it) onActivateDeviceAdmin() else onDeactivateDeviceAdmin() },
                    thumbContent = if (!isPremium) {
                        { Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize)) }
                    } else null,
                    enabled = enabled
                )
            }

            // --- Lock device on failure (needs device admin) ---
            Row(
                modifier = Modifier.clickable(enabled = !isPremium, onClick = onNavigateToUpgrade),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While device admin is inactive, the icon is drawn at 0.38 alpha of the current
                // content color, so it reads as unavailable next to the disabled switch.
                Icon(
                    Icons.Default.Lock,
                    contentDescription = "Lock Device",
                    tint = if (isDeviceAdminActive) LocalContentColor.current
                    else LocalContentColor.current.copy(alpha = 0.38f)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text("Lock Device on Failure", style = MaterialTheme.typography.titleMedium)
                    // The device lock editor starts from the count shown here, like the two
                    // attempt counts above.
                    ClickableSettingText(
                        "Locks the device after ",
                        deviceLockOnFailAttempts,
                        " incorrect attempts.",
                        { onEditDeviceLockAttempts(deviceLockOnFailAttempts) })
                }
                // checked combines the stored setting with admin status. A saved true
                // (isDeviceLockOnFailEnabled true, isDeviceAdminActive false) shows the switch off
                // and disabled, and it shows on again without any change to the setting once admin
                // becomes active. The row links to the upgrade screen only for non-premium users,
                // so a premium user without admin must first turn on the Prevent Uninstallation
                // switch above.
                Switch(
                    checked = isDeviceLockOnFailEnabled && isDeviceAdminActive,
                    onCheckedChange = onDeviceLockOnFailSwitchChange,
                    thumbContent = if (isPremium && isDeviceAdminActive) null else {
                        { Icon(Icons.Default.Lock, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize)) }
                    },
                    enabled = isPremium && isDeviceAdminActive
                )
            }
        }
    }
}
