/*
 * Builds the vault settings panel, whose body depends on isProtected. When it is true, an
 * error-coloured button calls viewModel.removeProtection and then onDismiss. When it is false, a
 * masked text field shows the caller's password state, and an enable button appears. The field's
 * edit handler and the button's click handler are StateValueHandler and MainThunkRouter objects,
 * both built around that same password state and cast to function types. The file-level
 * suppression covers those casts, because Kotlin cannot check a function type's parameter types at
 * runtime.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import app.vault.MainThunkRouter
import app.vault.StateValueHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import peldevo.vault.ui.viewmodel.MassiveVaultViewModel

class VaultSettingsCardContent(
    private val viewModel: MassiveVaultViewModel,
    private val onDismiss: () -> Unit,
    private val isProtected: State<Boolean>,
    private val password: MutableState<String>
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(text = "Vault Settings", style = MaterialTheme.typography.headlineSmall)
            // isProtected is read through State, so a change to it recomposes this column and
            // switches between the two branches.
            if (isProtected.value) {
                Text(text = "Password protection is enabled.", style = MaterialTheme.typography.bodyMedium)
                Button(
                    onClick = {
                        viewModel.removeProtection()
                        onDismiss()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                ) {
                    Text(text = "Remove protection")
                }
            } else {
                Text(
                    text = "Enable password protection to lock the vault.",
                    style = MaterialTheme.typography.bodyMedium
                )
                // PasswordVisualTransformation masks only what is drawn, so password.value still
                // holds the plain text that was typed. Edits reach the state only through
                // StateValueHandler, which is built with the same MutableState the field displays.
                // At runtime the cast checks only that the object is a one-argument function.
                TextField(
                    value = password.value,
                    onValueChange = StateValueHandler(13, password) as (String) -> Unit,
                    label = { Text(text = "Password") },
                    visualTransformation = PasswordVisualTransformation()
                )
                // MainThunkRouter is given the view model, onDismiss and the same password state
                // that the field edits, so the enable action works from whatever was typed. The
                // object must be castable to () -> Unit, or the cast throws ClassCastException
                // when this branch composes.
                Button(
                    onClick = MainThunkRouter(viewModel, onDismiss, password, 11) as () -> Unit,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = "Enable protection")
                }
            }
        }
    }
}
