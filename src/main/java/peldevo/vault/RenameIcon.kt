package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The stock filled Edit icon, whose description matches the Rename text label.
 */
internal val renameIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Edit, "Rename")
}
