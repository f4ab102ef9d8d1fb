@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import app.vault.StateDialogAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Card content of the save-password dialog.
//
// Captures context:
//   title     – MutableState<String> holding the text-field value
//   error     – MutableState<String?> for the validation message
//   onDismiss – called by the Cancel button
//   onConfirm – called with the entered title when it is not blank
class SavePasswordDialogContent(
    private val title: MutableState<String>,
    private val error: MutableState<String?>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Save Password", style = MaterialTheme.typography.titleLarge)

            // Every edit clears the error, so the message and the red outline last only until the
            // user types again.
            OutlinedTextField(
                value = title.value,
                onValueChange = {
                    title.value = it
                    error.value = null
                },
                label = { Text("Title") },
                isError = error.value != null,
                singleLine = true
            )

            // This line exists only while error is non-null, so it takes part in the 12dp spacing
            // only after a failed save.
            error.value?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) {
                    Text("Cancel")
                }
                Spacer(modifier = Modifier.width(8.dp))
                // isBlank rejects whitespace-only titles too. A title that passes is sent to
                // onConfirm untrimmed, with any leading or trailing spaces kept.
                // The dialog stays open on a blank title. The message is cleared by the next
                // keystroke, not by a later valid save.
                Button(onClick = StateDialogAction(onConfirm, title, error, 2) as () -> Unit) {
                    Text("Save")
                }
            }
        }
    }
}
