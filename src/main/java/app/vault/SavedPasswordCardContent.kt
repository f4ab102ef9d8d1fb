/*
 * Draws one saved-password card row: the title, the decrypted value when this entry is the
 * selected one, and buttons to toggle that selection, copy the decrypted value and pass the entry
 * to DeletePasswordAction. Visibility and pending deletion live in MutableState holders supplied
 * by the caller. Every card shares those holders, so only one entry's value shows at a time.
 */
package app.vault

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import peldevo.vault.DeletePasswordAction
import peldevo.vault.data.SavedPassword

internal class SavedPasswordCardContent(
    private val savedPassword: SavedPassword,
    private val viewModel: PasswordGeneratorViewModel,
    private val context: Context,
    private val showPasswordValue: MutableState<Int?>,
    private val passwordToDelete: MutableState<SavedPassword?>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width left after the three buttons, which
            // pushes them to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = savedPassword.title, style = MaterialTheme.typography.titleMedium)
                // The decrypted value is only shown for the entry picked by the visibility toggle.
                if (showPasswordValue.value == savedPassword.id) {
                    // Decryption runs again on each recomposition while the value is visible. A
                    // failed decrypt shows the view model's fallback text instead of throwing.
                    Text(
                        text = viewModel.decryptPassword(savedPassword),
                        color = MaterialTheme.colorScheme.primary,
                        fontFamily = FontFamily.Monospace,
                    )
                }
            }
            // A tap selects this entry's id, or clears the selection to null if this entry is
            // already selected. Selecting one card hides any other card's value because all cards
            // share the state. Example: with the value at 3, a tap on id 3 gives null, and a tap
            // on id 5 gives 5.
            IconButton(
                onClick = {
                    showPasswordValue.value = if (showPasswordValue.value == savedPassword.id) null else savedPassword.id
                },
            ) {
                Icon(
                    imageVector = if (showPasswordValue.value == savedPassword.id) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                    contentDescription = "Toggle visibility",
                )
            }
            IconButton(
                onClick = { copyPasswordToClipboard(context, viewModel.decryptPassword(savedPassword)) },
            ) {
                Icon(imageVector = Icons.Default.ContentCopy, contentDescription = "Copy")
            }
            IconButton(onClick = DeletePasswordAction(savedPassword, passwordToDelete)) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = "Delete")
            }
        }
    }
}
