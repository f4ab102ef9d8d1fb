/*
 * Builds two Compose screens over MainViewModel: the premium features settings page and the
 * intrusion detection log page. Each screen turns view model flows into Compose state and hands
 * values and callbacks to shared page content. It keeps each dialog's visibility in a remembered
 * MutableState that it checks after drawing the page, so a dialog is composed only while its flag
 * or held value is set. A switch either calls a view model setter at once or opens a dialog whose
 * confirm handler calls the setter and then clears the flag. Activity result launchers for the
 * camera permission, an audio file and device admin report their outcomes back to the view model.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import app.vault.AlarmPlayer
import app.vault.StateCallbackAction
import app.vault.DAR
import app.vault.AttemptsChangeAction
import app.vault.IntrusionDetectionLogList
import app.vault.LockDialogAction
import app.vault.MainActivity
import app.vault.MainThunkRouter
import app.vault.Screen
import app.vault.ScreenStateAction
import app.vault.StateDialogAction
import app.vault.TopAppBarActions
import app.vault.hasFrontCamera
import peldevo.vault.ui.viewmodel.MainViewModel

/*
 * The premium features page with its dialogs (decoy password, attempt counts, intruder selfie,
 * stealth mode) and the intrusion detection page with the access logs.
 */

/** Which failed-attempt response an attempts dialog edits: the AttemptsChangeAction selector. */
private class AttemptsEdit(val selector: Int, val title: String, val attempts: Int)

/**
 * Premium features. Every switch reports to the view model, which keeps the premium check; a
 * non-premium user's taps on a row lead to the upgrade page.
 */
@Composable
fun PremiumFeaturesSettingsScreen(viewModel: MainViewModel, onNavigateTo: (Screen) -> Unit, onNavigateBack: () -> Unit) {
    /**
     * The context is cast to MainActivity when the device admin callbacks are built, so this
     * screen must be composed inside a MainActivity; any other host throws ClassCastException
     * while the page content is composed.
     */
    val context = LocalContext.current
    /**
     * Each collectAsState subscribes to a view model flow and recomposes this screen on every new
     * value. isPremium is also read directly by the stealth toggle, so the explanatory dialog
     * opens only for premium users.
     */
    val isPremium by viewModel.isPremiumUser.collectAsState()
    val isIntrusionDetectionEnabled by viewModel.isIntrusionDetectionEnabled.collectAsState()
    val isIntruderSelfieEnabled by viewModel.isIntruderSelfieEnabled.collectAsState()
    val isMassiveVaultEnabled by viewModel.isMassiveVaultEnabled.collectAsState()
    val isStealthEnabled by viewModel.isStealthModeEnabled.collectAsState()
    val isAppLockEnabled by viewModel.isAppLockEnabled.collectAsState()
    val isDecoyVaultEnabled by viewModel.isDecoyVaultEnabled.collectAsState()
    val isSelfDestructEnabled by viewModel.isSelfDestructEnabled.collectAsState()
    val selfDestructAttempts by viewModel.selfDestructAttempts.collectAsState()
    val isEmergencyAlarmEnabled by viewModel.isEmergencyAlarmEnabled.collectAsState()
    val emergencyAlarmAttempts by viewModel.emergencyAlarmAttempts.collectAsState()
    val alarmSoundSource by viewModel.alarmSoundSource.collectAsState()
    val alarmVolume by viewModel.alarmVolume.collectAsState()
    /**
     * Refreshed through checkDeviceAdminStatus, which the device admin launcher calls when the
     * system screen returns.
     */
    val isDeviceAdminActive by viewModel.isDeviceAdminActive.collectAsState()
    val isDeviceLockOnFailEnabled by viewModel.isDeviceLockOnFailEnabled.collectAsState()
    val deviceLockOnFailAttempts by viewModel.deviceLockOnFailAttempts.collectAsState()

    /**
     * These flags stay false until a switch or button sets them. Each dialog block below is
     * composed only while its flag is true, and clearing the flag removes the dialog together with
     * everything it remembered.
     */
    val showDecoyDialog = remember { mutableStateOf(false) }
    val showSelfieDialog = remember { mutableStateOf(false) }
    val showStealthDialog = remember { mutableStateOf(false) }
    /**
     * One shared counter dialog serves all three attempt settings. Null means closed, and a
     * non-null value carries the selector, title and current count, so at most one counter can be
     * edited at a time.
     */
    val attemptsEdit = remember { mutableStateOf<AttemptsEdit?>(null) }

    /**
     * Launchers are registered on every composition, not only when used. A granted permission
     * turns the selfie on, while a refusal leaves it off and sends a toast event instead.
     */
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.setIntruderSelfieEnabled(true)
        else viewModel.emitEvent(peldevo.vault.ui.viewmodel.UiEvent.ShowToast("Camera permission is needed for the intruder selfie."))
    }
    /**
     * A null Uri means the picker was cancelled, and the alarm sound is then left as it was.
     */
    val customSoundLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) viewModel.setCustomAlarmSound(uri)
    }
    /**
     * The returned result is ignored: the admin status is re-read whether the user accepted or
     * backed out of the system screen.
     */
    val deviceAdminLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.checkDeviceAdminStatus()
    }
    /**
     * Remembered so that activate and deactivate receive the same ComponentName for DAR across
     * recompositions.
     */
    val adminComponent = remember { ComponentName(context, DAR::class.java) }

    val singletons = MainActivityComposables
    /**
     * PremiumFeaturesSettingsContent returns a block that is applied to the page padding. Enabling
     * the decoy vault only opens the password dialog, while disabling calls the view model at once
     * with a null password. Stealth mode is written to the view model first in both directions,
     * and the dialog follows only on enabling by a premium user. Each attempts editor records a
     * selector: 0 for the emergency alarm, 1 for self-destruct and 2 for device lock. The test
     * alarm either plays with the current source and volume or stops.
     */
    SettingsPage(
        title = singletons.premiumFeaturesTitle,
        navigationIcon = { PremiumFeaturesTopBarContent(onNavigateBack)() }
    ) { padding ->
        PremiumFeaturesSettingsContent(
            isPremium = isPremium,
            onNavigateToUpgrade = { onNavigateTo(Screen.Upgrade) },
            isIntrusionDetectionEnabled = isIntrusionDetectionEnabled,
            hasFrontCamera = remember { hasFrontCamera(context) },
            onIntrusionDetectionClick = { onNavigateTo(Screen.IntrusionDetection) },
            isMassiveVaultEnabled = isMassiveVaultEnabled,
            context = context,
            isEmergencyAlarmEnabled = isEmergencyAlarmEnabled,
            alarmVolume = alarmVolume,
            onAlarmVolumeChange = { viewModel.setAlarmVolume(it) },
            onIntrusionDetectionSwitchChange = { viewModel.setIntrusionDetectionEnabled(it, false) },
            isIntruderSelfieEnabled = isIntruderSelfieEnabled,
            onIntruderSelfieSwitchChange = { enabled ->
                if (enabled) ScreenStateAction(7, showSelfieDialog).invoke() else viewModel.setIntruderSelfieEnabled(false)
            },
            onMassiveVaultSwitchChange = { viewModel.setMassiveVaultEnabled(it, false) },
            isStealthEnabled = isStealthEnabled,
            onStealthModeToggle = { enabled ->
                viewModel.setStealthModeEnabled(enabled, context)
                if (enabled && isPremium) showStealthDialog.value = true
            },
            isAppLockEnabled = isAppLockEnabled,
            isDecoyVaultEnabled = isDecoyVaultEnabled,
            onDecoyVaultSwitchChange = { enabled ->
                if (enabled) showDecoyDialog.value = true else viewModel.setDecoyVaultPassword(false, null, false)
            },
            isSelfDestructEnabled = isSelfDestructEnabled,
            onSelfDestructSwitchChange = { viewModel.enableSelfDestruct(it) },
            selfDestructAttempts = selfDestructAttempts,
            onEditSelfDestructAttempts = { attemptsEdit.value = AttemptsEdit(1, "Self-Destruct Attempts", it) },
            onEmergencyAlarmSwitchChange = { viewModel.setEmergencyAlarmEnabled(it, false) },
            emergencyAlarmAttempts = emergencyAlarmAttempts,
            onEditEmergencyAlarmAttempts = { attemptsEdit.value = AttemptsEdit(0, "Emergency Alarm Attempts", it) },
            alarmSoundSource = alarmSoundSource,
            onSetCustomAlarmSound = { customSoundLauncher.launch(arrayOf("audio/*")) },
            onSetDefaultAlarmSound = { viewModel.setDefaultAlarmSound() },
            onTestAlarmToggle = { playing ->
                if (playing) AlarmPlayer.play(context, alarmSoundSource, alarmVolume) else AlarmPlayer.stop()
            },
            isDeviceAdminActive = isDeviceAdminActive,
            onActivateDeviceAdmin = MainThunkRouter(context as MainActivity, deviceAdminLauncher, adminComponent, 5) as () -> Unit,
            onDeactivateDeviceAdmin = {
                MainThunkRouter(
                    context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager, adminComponent, context as MainActivity, 6
                ).invoke()
            },
            isDeviceLockOnFailEnabled = isDeviceLockOnFailEnabled,
            onDeviceLockOnFailSwitchChange = { viewModel.setDeviceLockOnFailEnabled(it) },
            deviceLockOnFailAttempts = deviceLockOnFailAttempts,
            onEditDeviceLockAttempts = { attemptsEdit.value = AttemptsEdit(2, "Device Lock Attempts", it) }
        )(padding)
    }

    /**
     * The view model is called only on confirm, with the enabled flag true and the entered
     * password. Dismissing changes nothing, so the decoy switch stays as the view model reports
     * it.
     */
    if (showDecoyDialog.value) {
        SetDecoyPasswordDialog(
            onDismiss = { showDecoyDialog.value = false },
            onConfirm = { password ->
                viewModel.setDecoyVaultPassword(true, password, false)
                showDecoyDialog.value = false
            }
        )
    }
    /**
     * Read once into a local so the null check smart-casts and the confirm lambda keeps the edit
     * that opened the dialog. For example, tapping a device lock count of 3 stores AttemptsEdit(2,
     * "Device Lock Attempts", 3), and the dialog starts at "3". Saving 5 then picks
     * setDeviceLockOnFailAttempts through the else branch.
     */
    val edit = attemptsEdit.value
    if (edit != null) {
        // EditAttemptsDialog remembers its text without a key. Setting attemptsEdit to null on
        // both confirm and dismiss takes it out of composition, so the next opening starts from
        // the new count.
        EditAttemptsDialog(
            title = edit.title,
            attempts = edit.attempts,
            onDismiss = { attemptsEdit.value = null },
            onConfirm = { attempts ->
                val setter: (Int) -> Unit = when (edit.selector) {
                    // These selectors match the ones stored by the three edit callbacks; any value
                    // other than 0 or 1 falls through to the device lock setter.
                    0 -> { n -> viewModel.setEmergencyAlarmAttempts(n) }
                    1 -> { n -> viewModel.setSelfDestructAttempts(n) }
                    else -> { n -> viewModel.setDeviceLockOnFailAttempts(n) }
                }
                AttemptsChangeAction(attempts, edit.selector, setter).invoke()
                attemptsEdit.value = null
            }
        )
    }
    /**
     * setIntruderSelfieEnabled(true) is reached only from onSelfieChoice or from the permission
     * launcher, never straight from the switch.
     */
    if (showSelfieDialog.value) {
        // Allowing asks for the camera first; the switch turns on once it is granted.
        val onSelfieChoice: (Boolean) -> Unit = { allowed ->
            if (allowed) {
                // With the permission already granted, the feature is enabled at once and no
                // system prompt appears.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    viewModel.setIntruderSelfieEnabled(true)
                } else {
                    // Otherwise the outcome arrives later in the permission launcher's callback. A
                    // false choice does nothing, so the selfie stays off.
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }
        // Confirm and cancel pass the same onSelfieChoice and flag to StateCallbackAction and
        // differ only in the numeric code. The title and text come from MainActivityComposables
        // fields drawn through RawContent.
        AlertDialog(
            onDismissRequest = ScreenStateAction(6, showSelfieDialog) as () -> Unit,
            title = { RawContent(singletons.intruderSelfieDialogTitle) },
            text = { RawContent(singletons.intruderSelfieDialogText) },
            confirmButton = {
                Button(onClick = { StateCallbackAction(onSelfieChoice, showSelfieDialog, 4).invoke() }, content = allowAndEnableButtonContent)
            },
            dismissButton = {
                TextButton(onClick = { StateCallbackAction(onSelfieChoice, showSelfieDialog, 5).invoke() }, content = CancelButton)
            }
        )
    }
    /**
     * This dialog only informs: stealth mode was already applied by the toggle, so the button and
     * the dismiss request just clear the flag.
     */
    if (showStealthDialog.value) {
        AlertDialog(
            onDismissRequest = { showStealthDialog.value = false },
            title = stealthModeEnabledText,
            text = { Text("The app icon is replaced by a plain launcher entry when the app closes. Open the vault from that entry.") },
            confirmButton = {
                TextButton(onClick = { showStealthDialog.value = false }) { ButtonUnderstandLabel(this) }
            }
        )
    }
}

/** A sentence whose number (the attempts) can be tapped to edit it. */
@Composable
fun ClickableSettingText(prefix: String, value: Int, suffix: String, onClick: () -> Unit) {
    // Only the number gets the primary colour, bold weight and underline. For example, prefix
    // "Lock after ", value 5 and suffix " attempts" give "Lock after 5 attempts" with only "5"
    // styled.
    val text = buildAnnotatedString {
        append(prefix)
        withStyle(
            SpanStyle(
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        ) { append(value.toString()) }
        append(suffix)
    }
    // The clickable modifier covers the whole Text, so a tap anywhere on the sentence calls
    // onClick, not only a tap on the number.
    Text(text, style = MaterialTheme.typography.bodySmall, modifier = Modifier.clickable(onClick = onClick))
}

/** Edits a number of failed attempts; the confirm handler accepts whole numbers from 1. */
@Composable
fun EditAttemptsDialog(title: String, attempts: Int, onDismiss: () -> Unit, onConfirm: (Int) -> Unit) {
    // Remembered without a key, so the starting text comes from attempts only when the dialog
    // enters composition. A new attempts value is not shown while the dialog stays open.
    val attemptsText = remember { mutableStateOf(attempts.toString()) }
    // Null means no message. The Save handler receives this state along with the text, and any
    // edit clears it.
    val error = remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                // The Number keyboard type only chooses the on-screen keyboard. Pasted or typed
                // text can still hold other characters, so the value stays a String until Save.
                OutlinedTextField(
                    value = attemptsText.value,
                    onValueChange = { attemptsText.value = it; error.value = null },
                    label = { Text("Attempts") },
                    singleLine = true,
                    isError = error.value != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                val message = error.value
                if (message != null) {
                    // The spacer and message appear only with an error, so the dialog grows by one
                    // row when validation fails.
                    Spacer(Modifier.height(8.dp))
                    Text(message, color = MaterialTheme.colorScheme.error)
                }
            }
        },
        confirmButton = {
            Button(onClick = { StateDialogAction(onConfirm, attemptsText, error, 0).invoke() }) { Text("Save") }
        },
        dismissButton = { TextButton(onClick = onDismiss, content = CancelButton) }
    )
}

/** The decoy vault password: the card checks both fields, the view model the rest. */
@Composable
fun SetDecoyPasswordDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // These fields belong to this dialog's composition, so each opening starts with empty fields
    // and no error.
    val password = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val confirmPassword = remember { mutableStateOf("") }
    Dialog(onDismissRequest = onDismiss) {
        Card {
            Column {
                // The same three states go to the card content and to LockDialogAction, so the
                // confirm action sees what was typed. The argument that the content passes to the
                // confirm callback is ignored.
                SetDecoyPasswordDialogContent(password, error, confirmPassword, onDismiss) { _ ->
                    LockDialogAction(onConfirm, password, error, confirmPassword, 1).invoke()
                }(this)
            }
        }
    }
}

/**
 * Intrusion detection: the access logs with their filter, a clear action and the intruder photo
 * of an entry.
 */
@Composable
fun IntrusionDetectionScreen(viewModel: MainViewModel, onNavigateBack: () -> Unit) {
    // The initial empty list is shown until the logs flow emits its first value.
    val accessLogs by viewModel.accessLogs.collectAsState(initial = emptyList())
    val accessLogFilter by viewModel.accessLogFilter.collectAsState()
    val showClearLogsDialog = remember { mutableStateOf(false) }
    val viewingPhotoPath = remember { mutableStateOf<String?>(null) }
    // Holds the last menu choice. applyFilter maps a name to the AccessLogFilter entry of that
    // name, and null or an unmatched name falls back to ALL. So "FAILED" picks FAILED, and null
    // picks ALL.
    val selectedFilter = remember { mutableStateOf<Any?>(null) }
    // The menu names a filter ("SUCCESSFUL", "FAILED") or null for all of them.
    val applyFilter: (Any?) -> Unit = { name ->
        viewModel.setAccessLogFilter(
            MainViewModel.AccessLogFilter.entries.firstOrNull { it.name == name } ?: MainViewModel.AccessLogFilter.ALL
        )
    }
    val singletons = MainActivityComposables
    SettingsPage(
        title = intrusionLogsTitle,
        navigationIcon = { RawBackButton(onNavigateBack, singletons.intrusionDetectionBackIcon) },
        actions = {
            TopAppBarActions(
                onFilterChange = { name ->
                    selectedFilter.value = name
                    StateCallbackAction(applyFilter, selectedFilter, 3).invoke()
                },
                showClearLogsDialog = showClearLogsDialog
            )(this)
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // The label comes from the enum name: FAILED becomes "failed" and then "Failed", and
            // ALL becomes "All".
            Text(
                "Showing: " + accessLogFilter.name.lowercase().replaceFirstChar { it.uppercase() },
                style = MaterialTheme.typography.labelMedium,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            // The list lambda is built anew for each list of logs; the key gives each list its own
            // group, so a new list is composed instead of being skipped as an unchanged call.
            key(accessLogs) {
                // Zero padding is used because the enclosing Column already applied the page
                // padding. The list receives viewingPhotoPath, the state that opens the photo
                // dialog below whenever it is non-null.
                IntrusionDetectionLogList(accessLogs, viewingPhotoPath)(PaddingValues(0.dp))
            }
        }
    }
    // Logs are cleared only on confirm; the dismiss request and Cancel just close the dialog.
    if (showClearLogsDialog.value) {
        AlertDialog(
            onDismissRequest = { showClearLogsDialog.value = false },
            title = { Text("Clear Logs?") },
            text = { Text("All access logs will be deleted.") },
            confirmButton = {
                Button(onClick = {
                    viewModel.clearAccessLogs()
                    showClearLogsDialog.value = false
                }) { Text("Clear") }
            },
            dismissButton = { TextButton(onClick = { showClearLogsDialog.value = false }, content = CancelButton) }
        )
    }
    // Copied to a local for the smart cast. A non-null path keeps the photo dialog open until
    // Close or a dismiss request sets it back to null.
    val photoPath = viewingPhotoPath.value
    if (photoPath != null) {
        Dialog(onDismissRequest = { viewingPhotoPath.value = null }) {
            Card {
                // Keyed on the path so the file is decoded once per photo rather than on every
                // recomposition. decodeFile returns null when the file is missing or cannot be
                // decoded, and that leads to the text fallback.
                val bitmap = remember(photoPath) { BitmapFactory.decodeFile(photoPath) }
                Column(modifier = Modifier.padding(16.dp)) {
                    if (bitmap != null) {
                        Image(
                            bitmap.asImageBitmap(),
                            contentDescription = "Intruder Photo",
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )
                    } else {
                        Text("The photo could not be read.")
                    }
                    TextButton(onClick = { viewingPhotoPath.value = null }, content = CloseButton)
                }
            }
        }
    }
}

private val intrusionLogsTitle: @Composable () -> Unit = IntrusionLogsLabel

/** Shows a dialog held in [state] (the router's "enabled changed" case). */
fun mainSettingsDialogShown(state: androidx.compose.runtime.MutableState<Boolean>): Any {
    // Writing true recomposes every reader of the state, which then shows its dialog. The Unit
    // result, typed as Any, is what the caller gets back.
    state.value = true
    return Unit
}

/** Closes a dialog held in [state] (the router's "dismissed" case). */
fun mainSettingsDialogDismissed(state: androidx.compose.runtime.MutableState<Boolean>): Any {
    // Counterpart of mainSettingsDialogShown. Writing false removes the dialog at the next
    // recomposition and drops the state remembered inside it.
    state.value = false
    return Unit
}
