/*
 * Two rename icons sharing one content description but drawing different glyphs: an edit pencil
 * versus a file-rename outline.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val renameIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Edit, "Rename")
}

/**
 * Screen readers announce this icon the same way as renameIcon.
 */
internal val renameOutlineIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.DriveFileRenameOutline, contentDescription = "Rename")
}
