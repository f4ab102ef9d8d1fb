/*
 * Renders a rename form with a title, a single-line field bound to newName, and Cancel and Rename
 * buttons. Edits reach newName through StateSetter, and Rename hands onConfirm, item and newName
 * to MainThunkRouter. Both of these objects are cast to function types, which is why
 * unchecked-cast warnings are suppressed for the whole file. Because newName is a MutableState
 * passed in by the caller, the typed text lives outside this class and the caller can read it.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import app.vault.FakeItem
import app.vault.StateSetter
import app.vault.MainThunkRouter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class RenameFakeItemDialogContent(
    private val newName: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (FakeItem, String) -> Unit,
    private val item: FakeItem,
) {
    @Composable
    fun ColumnScope.Content() {
        Column(modifier = Modifier.padding(24.dp)) {
            Text("Rename Item", style = MaterialTheme.typography.headlineSmall)
            Spacer(modifier = Modifier.height(16.dp))
            // The field shows newName.value, so anything else that writes newName also changes the
            // displayed text.
            OutlinedTextField(
                value = newName.value,
                onValueChange = StateSetter(4, newName) as (String) -> Unit,
                label = { Text("New name") },
                singleLine = true,
            )
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // Cancel only calls onDismiss and leaves newName as typed.
                TextButton(onClick = onDismiss) {
                    Text("Cancel")
                }
                // Enablement is recomputed from newName on each recomposition, so a text of only
                // spaces keeps Rename disabled.
                Button(
                    // Blank names are never passed on
                    onClick = MainThunkRouter(onConfirm, item, newName, 2) as () -> Unit,
                    enabled = !newName.value.isBlank(),
                ) {
                    Text("Rename")
                }
            }
        }
    }
}
