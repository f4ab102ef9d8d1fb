/*
 * Lays out a password dialog body: a title, a masked password field bound to a MutableState that
 * the caller owns, and a row of Cancel and Unlock buttons aligned to the end. Because the state
 * comes from outside, typed text survives recomposition and is visible to whoever created it.
 * Cancel calls onDismiss directly, while Unlock goes through a StateCallbackAction built from
 * onUnlock and the same password state. The file-level suppression covers casting these helper
 * objects to function types, whose type arguments are erased and so cannot be checked.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.vault.StateCallbackAction
import app.vault.StateSetter

/** Card content of the password unlock dialog. */
internal class PasswordUnlockDialogContent(
    private val title: String,
    private val password: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onUnlock: (String) -> Unit
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The field reads password.value directly, so the text shown always comes from the
            // shared state, and edits are routed through a StateSetter over that same state.
            OutlinedTextField(
                value = password.value,
                onValueChange = StateSetter(29, password) as (String) -> Unit,
                label = { Text("Password") },
                visualTransformation = PasswordVisualTransformation()
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(onClick = onDismiss) {
                    Text(
                        text = "Cancel",
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                Button(onClick = StateCallbackAction(onUnlock, password, 7) as () -> Unit) {
                    Text(
                        text = "Unlock",
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
        }
    }
}
