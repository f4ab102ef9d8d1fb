/*
 * Declares fixed text and icon blocks for the settings dialogs' titles, button labels, log filters
 * and empty state. Slot content is a plain @Composable () -> Unit, while button content is a
 * ScopedBlock<RowScope>, so it can be invoked with the row scope first. No block reads state, so
 * each renders the same output every time.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Blocks of MainActivityComposables for the settings, premium, intrusion-log, backup and account
// screens that had no body in a file of their own (see MainActivityLambdas.kt).

// Intruder selfie dialog.
internal val IntruderSelfieCancelLabel = ScopedBlock<RowScope> { IntruderSelfieDialogCancelText(this) }
/**
 * With a null contentDescription the camera icon is treated as decorative and gets no spoken
 * label.
 */
internal val IntruderSelfieCameraIcon: @Composable () -> Unit = { Icon(Icons.Filled.CameraAlt, contentDescription = null) }

// Redeem code dialog.
internal val RedeemDialogCancelLabel = ScopedBlock<RowScope> { Text("Cancel") }
/**
 * The body ignores the RowScope receiver; ScopedBlock only supplies it.
 */
internal val EnterCodeButtonLabel = ScopedBlock<RowScope> { Text("Enter Code") }

// Stealth mode notice and the attempts dialog.
internal val StealthModeConfirmLabel = ScopedBlock<RowScope> { ButtonUnderstandLabel(this) }
internal val StealthModeText: @Composable () -> Unit = { Text("The app now opens from its disguised icon.") }
/**
 * Save and Cancel are separate instances, and so are the other repeated "Cancel" labels, so
 * editing one leaves the rest unchanged.
 */
internal val EditAttemptsSaveLabel = ScopedBlock<RowScope> { Text("Save") }
internal val EditAttemptsCancelLabel = ScopedBlock<RowScope> { Text("Cancel") }
internal val EditAttemptsTitle: @Composable () -> Unit = { Text("Number of Attempts") }
internal val EditAttemptsLabel: @Composable () -> Unit = { Text("Attempts") }

// Intrusion detection screen.
internal val AccessLogsAllLabel: @Composable () -> Unit = { Text("All") }
internal val AccessLogsSuccessfulLabel: @Composable () -> Unit = { Text("Successful") }
internal val AccessLogsFailedLabel: @Composable () -> Unit = { Text("Failed") }
/**
 * Unlike the camera icon, this one carries "Clear Logs" as its description for accessibility
 * services.
 */
internal val ClearLogsIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, "Clear Logs") }
internal val NoAccessLogsText: @Composable () -> Unit = { Text("No access logs yet.") }
internal val ClearLogsConfirmLabel = ScopedBlock<RowScope> { Text("Clear") }
internal val ClearLogsCancelLabel = ScopedBlock<RowScope> { Text("Cancel") }
internal val ClearLogsTitle: @Composable () -> Unit = { Text("Clear All Logs?") }

// Export and import dialogs.
internal val ExportBackupConfirmLabel = ScopedBlock<RowScope> { Text("Export") }
internal val ExportBackupCancelLabel = ScopedBlock<RowScope> { Text("Cancel") }
internal val ImportBackupCancelLabel = ScopedBlock<RowScope> { Text("Cancel") }
