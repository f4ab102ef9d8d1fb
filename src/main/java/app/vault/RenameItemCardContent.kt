/*
 * Lays out the body of a rename card: a title, a one-line text field bound to newName, and Cancel
 * and Rename buttons aligned to the end of a row. The field's change handler and the Rename click
 * handler are built by StateValueHandler and StateCallbackAction over the same newName state. Both
 * are cast to the lambda types the Material components take, and the file-wide suppression covers
 * those casts. Cancel calls onDismiss directly.
 */
@file:Suppress("UNCHECKED_CAST")

package app.vault

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.RenameItemCardContent(
    newName: MutableState<String>,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text("Rename Item", style = MaterialTheme.typography.titleLarge)
        // The field displays newName.value, so the shown text changes only when its handler writes
        // to newName.
        TextField(
            value = newName.value,
            onValueChange = StateValueHandler(12, newName) as (String) -> Unit,
            label = { Text("New name") },
            singleLine = true
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            TextButton(onClick = onDismiss) { Text("Cancel") }
            // onConfirm is not called directly here; it reaches the click only through
            // StateCallbackAction, together with newName.
            Button(onClick = StateCallbackAction(onConfirm, newName, 10) as () -> Unit) { Text("Rename") }
        }
    }
}
