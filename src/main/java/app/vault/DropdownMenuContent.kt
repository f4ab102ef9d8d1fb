/*
 * Supplies the two entries of an item's overflow menu, Rename and Delete, as items inside a column
 * scope. Each entry runs its callback first and then sets menuExpanded to false, so the menu
 * closes once the action has been handed to the caller.
 */
package app.vault

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.foundation.layout.ColumnScope

@Composable
internal fun ColumnScope.DropdownMenuContent(
    menuExpanded: MutableState<Boolean>,
    onRename: () -> Unit,
    onDelete: () -> Unit
) {
    // Clicking runs onRename before closing the menu. The icon has no content description because
    // the text label already names the action.
    DropdownMenuItem(
        text = { Text("Rename") },
        onClick = {
            onRename()
            menuExpanded.value = false
        },
        leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) }
    )
    // Both the text and the icon are tinted CyberRed, which sets Delete apart from Rename. Like
    // Rename, it closes the menu after calling its callback.
    DropdownMenuItem(
        text = { Text("Delete", color = CyberRed) },
        onClick = {
            onDelete()
            menuExpanded.value = false
        },
        leadingIcon = { Icon(Icons.Default.Delete, contentDescription = null, tint = CyberRed) }
    )
}
