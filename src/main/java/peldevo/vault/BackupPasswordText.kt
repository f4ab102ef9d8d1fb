package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Unstyled, so it takes the text style supplied by the enclosing component.
 */
@Composable
private fun BackupPasswordText() {
  Text("Backup Password")
}

/** Label of the backup password fields of the export and import dialogs. */
internal val backupPasswordLabel: @Composable () -> Unit = { BackupPasswordText() }
