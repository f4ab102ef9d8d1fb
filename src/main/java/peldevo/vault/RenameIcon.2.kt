package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * contentDescription is what accessibility services announce; null would mark it decorative.
 */
internal val renameOutlineIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.DriveFileRenameOutline, contentDescription = "Rename")
}
