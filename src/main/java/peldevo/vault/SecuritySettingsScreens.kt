/*
 * Builds the app security settings page and the backup data page over MainViewModel. The security
 * page collects the lock settings as Compose state and writes most switch changes straight to the
 * view model. It holds back enabling the app lock until SetAppPasswordDialog confirms a password.
 * On the data page, an export or import runs in order: its dialog collects an optional password,
 * which is parked in pendingPassword; the system document picker opens; and its callback passes
 * the chosen Uri and password to the view model. While a backup job reports work info, its button
 * is disabled and a progress bar shows.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.vault.StateCallbackAction
import app.vault.LockDialogAction
import app.vault.StateSetter
import app.vault.StateDialogAction
import peldevo.vault.ui.viewmodel.MainViewModel
import peldevo.vault.ui.viewmodel.TimeUtils

/*
 * The app security page (app password, forgot-password delay, device unlock, relock on screen off,
 * screenshot prevention) and the data page (backup export and import with their dialogs).
 */

/**
 * App security. Turning the app lock on asks for the password first (SetAppPasswordDialog);
 * turning it off removes the password. The delay text commits on Done or through its switch.
 */
@Composable
fun AppSecuritySettingsScreen(viewModel: MainViewModel, onNavigateBack: () -> Unit) {
    val isAppLockEnabled by viewModel.isAppLockEnabled.collectAsState()
    val isAppLockDelayEnabled by viewModel.isAppLockDelayEnabled.collectAsState()
    val appLockDelayDuration by viewModel.appLockDelayDuration.collectAsState()
    val isDeviceUnlockEnabled by viewModel.isDeviceUnlockEnabled.collectAsState()
    val isRelockOnScreenOffEnabled by viewModel.isRelockOnScreenOffEnabled.collectAsState()
    val isScreenshotPreventionEnabled by viewModel.isScreenshotPreventionEnabled.collectAsState()
    val showSetPasswordDialog = remember { mutableStateOf(false) }
    // Remembered without a key, so the text is formatted from the stored duration only on first
    // composition. Later emissions of appLockDelayDuration do not overwrite what the user is
    // typing.
    val delayString = remember { mutableStateOf(TimeUtils.formatMillisToDelayString(appLockDelayDuration)) }
    val focusManager = LocalFocusManager.current
    val singletons = MainActivityComposables
    // Turning the lock on only opens the password dialog, while turning it off calls
    // setAppLock(false, null) at once. The delay callback passes both the enabled flag and the
    // duration to setAppLockDelay, and the other three switches write straight through.
    SettingsPage(
        title = singletons.appSecurityTitle,
        navigationIcon = { RawBackButton(onNavigateBack, singletons.appSecurityBackIcon) }
    ) { padding ->
        AppSecuritySettingsContent(
            isAppLockDelayEnabled = isAppLockDelayEnabled,
            isAppLockEnabled = isAppLockEnabled,
            onAppLockSwitchChange = { enabled ->
                if (enabled) showSetPasswordDialog.value = true else viewModel.setAppLock(false, null)
            },
            onAppLockDelayChange = { enabled, duration -> viewModel.setAppLockDelay(enabled, duration) },
            delayString = delayString,
            focusManager = focusManager,
            isDeviceUnlockEnabled = isDeviceUnlockEnabled,
            onDeviceUnlockSwitchChange = { viewModel.setDeviceUnlockEnabled(it) },
            isRelockOnScreenOffEnabled = isRelockOnScreenOffEnabled,
            onRelockOnScreenOffSwitchChange = { viewModel.setRelockOnScreenOffEnabled(it) },
            isScreenshotPreventionEnabled = isScreenshotPreventionEnabled,
            onScreenshotPreventionSwitchChange = { viewModel.setScreenshotPreventionEnabled(it) }
        )(padding)
    }
    // setAppLock(true, password) runs only on confirm. Dismissing leaves the lock off, because the
    // view model was never told to enable it.
    if (showSetPasswordDialog.value) {
        SetAppPasswordDialog(
            onDismiss = { showSetPasswordDialog.value = false },
            onConfirm = { password ->
                viewModel.setAppLock(true, password)
                showSetPasswordDialog.value = false
            }
        )
    }
}

/** Password and confirmation for the app lock; the card checks both before confirming. */
@Composable
fun SetAppPasswordDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // The fields live inside the dialog's composition, so every opening starts empty.
    val password = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val confirmPassword = remember { mutableStateOf("") }
    Dialog(onDismissRequest = onDismiss) {
        Card {
            Column {
                // SetAppPasswordCardContent returns column content drawn through RawColumnContent.
                // The three states are shared with LockDialogAction, which gets code 0 here and 1
                // in the decoy dialog.
                RawColumnContent(SetAppPasswordCardContent(password, error, confirmPassword, onDismiss) { _ ->
                    LockDialogAction(onConfirm, password, error, confirmPassword, 0).invoke()
                })
            }
        }
    }
}

/** Data: backup export and import, each through its dialog and then a document picker. */
@Composable
fun DataSettingsScreen(viewModel: MainViewModel, onNavigateBack: () -> Unit) {
    // A non-null work info marks a running job: it disables that job's button and feeds the
    // progress bar.
    val exportWorkInfo by viewModel.exportWorkInfo.collectAsState()
    val importWorkInfo by viewModel.importWorkInfo.collectAsState()
    val showExportDialog = remember { mutableStateOf(false) }
    val showImportDialog = remember { mutableStateOf(false) }
    // The backup password waits here while the document picker is open.
    val pendingPassword = remember { mutableStateOf("") }
    // The result callback runs after the picker closes, so the password must be in pendingPassword
    // before launch. An empty password becomes null, meaning no backup password, and a null Uri
    // means the user cancelled and nothing is exported.
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/zip")) { uri: Uri? ->
        if (uri != null) viewModel.exportBackup(uri, pendingPassword.value.ifEmpty { null })
        // Cleared on both paths so that a password typed for one backup is not reused by a later
        // export or import.
        pendingPassword.value = ""
    }
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) viewModel.importBackup(uri, pendingPassword.value.ifEmpty { null })
        pendingPassword.value = ""
    }
    val singletons = MainActivityComposables
    SettingsPage(
        title = singletons.dataSettingsTitle,
        navigationIcon = { RawContent(DataSettingsBackButton(onNavigateBack)) }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                "Backups hold your lockboxes in one encrypted file. Keep the backup password safe: it is needed to import it.",
                style = MaterialTheme.typography.bodySmall
            )
            // Export and import are disabled independently, each by its own work info.
            Button(onClick = { showExportDialog.value = true }, modifier = Modifier.fillMaxWidth(), enabled = exportWorkInfo == null) {
                RawRowContent(singletons.exportBackupLabel)
            }
            Button(onClick = { showImportDialog.value = true }, modifier = Modifier.fillMaxWidth(), enabled = importWorkInfo == null) {
                RawRowContent(singletons.importBackupLabel)
            }
            // A running backup job shows its progress until its collector clears the info.
            val progress = (exportWorkInfo ?: importWorkInfo)?.progress?.getInt("key_progress", 0)
            // The stored value is read as a percentage: 45 fills 0.45 of the bar, and a missing
            // key reads 0. When both jobs run, the export progress is shown.
            if (progress != null) {
                LinearProgressIndicator(progress = { progress / 100f }, modifier = Modifier.fillMaxWidth())
            }
        }
    }
    if (showExportDialog.value) {
        // The dialog closes and the password is parked before the picker launches. The suggested
        // name carries the current time in milliseconds, as in "Peldevo_backup_<millis>.zip", so
        // names differ between exports.
        ExportBackupDialog(
            onDismiss = { showExportDialog.value = false },
            onExport = { password ->
                showExportDialog.value = false
                pendingPassword.value = password
                exportLauncher.launch("Peldevo_backup_${System.currentTimeMillis()}.zip")
            }
        )
    }
    if (showImportDialog.value) {
        // Same order as export; the password may be empty when the backup had none.
        ImportBackupDialog(
            onDismiss = { showImportDialog.value = false },
            onImport = { password ->
                showImportDialog.value = false
                pendingPassword.value = password
                importLauncher.launch(arrayOf("*/*"))
            }
        )
    }
}

/** The optional backup password for an export; without one the default key is used. */
@Composable
fun ExportBackupDialog(onDismiss: () -> Unit, onExport: (String) -> Unit) {
    val password = remember { mutableStateOf("") }
    // Starts masked; each dialog has its own visibility flag.
    val passwordVisible = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Export Backup") },
        text = {
            Column {
                Text("Set a password to encrypt the backup (optional).")
                Spacer(Modifier.height(8.dp))
                BackupPasswordField(password, passwordVisible, StateSetter(25, password) as (String) -> Unit)
            }
        },
        confirmButton = {
            Button(onClick = { StateDialogAction(onExport, password, passwordVisible, 1).invoke() }, content = exportButtonContent)
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}

/** The password the backup was exported with; empty for the default key. */
@Composable
fun ImportBackupDialog(onDismiss: () -> Unit, onImport: (String) -> Unit) {
    val password = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Import Backup") },
        text = {
            Column {
                Text("Enter the backup password, if one was set.")
                Spacer(Modifier.height(8.dp))
                BackupPasswordField(password, passwordVisible, StateSetter(26, password) as (String) -> Unit)
            }
        },
        confirmButton = {
            Button(onClick = { StateCallbackAction(onImport, password, 2).invoke() }, content = importButtonContent)
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}

/**
 * Shared by both backup dialogs. The field is controlled: it shows password.value, and typed text
 * appears only once onValueChange writes it back to that state.
 */
@Composable
private fun BackupPasswordField(password: MutableState<String>, passwordVisible: MutableState<Boolean>, onValueChange: (String) -> Unit) {
    // PasswordVisualTransformation only masks the characters on screen; the stored value stays
    // plain text.
    OutlinedTextField(
        value = password.value,
        onValueChange = onValueChange,
        label = backupPasswordLabel,
        singleLine = true,
        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            IconButton(onClick = { (StateSetter(24, passwordVisible) as (Boolean) -> Unit).invoke(!passwordVisible.value) }) {
                // The icon shows what a tap will do: VisibilityOff while the password is visible
                // and Visibility while it is masked, each with a matching description.
                Icon(
                    if (passwordVisible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = if (passwordVisible.value) "Hide password" else "Show password"
                )
            }
        }
    )
}
