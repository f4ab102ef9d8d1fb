/*
 * Renders a decoy-password form whose field text and error message live in caller-owned
 * MutableState holders, so the dialog keeps no state of its own and recomposes whenever the
 * caller's values change. Typing in either field stores the new text and clears the shared error.
 * Pressing Save runs the companion's checks in order: blank first, then mismatch. Only a passing
 * pair reaches onConfirm. Cancel calls onDismiss directly without touching any state.
 */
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

/**
 * Card content of the decoy password dialog: two password fields, an error line
 * and the dismiss / confirm buttons.
 */
internal class SetDecoyPasswordDialogContent(
    private val passwordDelegate: MutableState<String>,
    private val errorDelegate: MutableState<String?>,
    private val confirmPasswordDelegate: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(modifier = Modifier.padding(24.dp)) {
            Text(
                text = "Set Decoy Password",
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "This password will open a fake vault. It must be different from your main app lock password.",
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(16.dp))
            // isError reads the single shared error, so both fields turn red together whichever
            // check failed, and both clear as soon as either field is edited.
            OutlinedTextField(
                value = passwordDelegate.value,
                onValueChange = { passwordChanged(passwordDelegate, errorDelegate, it) },
                label = { Text(text = "Password") },
                isError = errorDelegate.value != null,
                visualTransformation = PasswordVisualTransformation()
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = confirmPasswordDelegate.value,
                onValueChange = { confirmPasswordChanged(confirmPasswordDelegate, errorDelegate, it) },
                label = { Text(text = "Confirm Password") },
                isError = errorDelegate.value != null,
                visualTransformation = PasswordVisualTransformation()
            )
            // Copying into a local lets Kotlin smart-cast to non-null; a MutableState's value
            // property cannot be smart-cast because it could change between the check and the use.
            val errorValue: String? = errorDelegate.value
            if (errorValue != null) {
                // The spacer sits inside the branch so no gap is left under the fields when there
                // is no error.
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = errorValue,
                    color = MaterialTheme.colorScheme.error
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(onClick = onDismiss) {
                    Text(text = "Cancel")
                }
                Button(
                    onClick = {
                        onConfirmClicked(
                            onConfirm,
                            passwordDelegate,
                            errorDelegate,
                            confirmPasswordDelegate
                        )
                    }
                ) {
                    Text(text = "Save")
                }
            }
        }
    }

    companion object {
        private fun passwordChanged(
            passwordDelegate: MutableState<String>,
            errorDelegate: MutableState<String?>,
            newPassword: String
        ) {
            passwordDelegate.value = newPassword
            // Clearing on every keystroke means a validation message stays visible only until the
            // next edit in either field.
            errorDelegate.value = null
        }

        private fun confirmPasswordChanged(
            confirmPasswordDelegate: MutableState<String>,
            errorDelegate: MutableState<String?>,
            newPassword: String
        ) {
            confirmPasswordDelegate.value = newPassword
            errorDelegate.value = null
        }

        private fun onConfirmClicked(
            onConfirm: (String) -> Unit,
            passwordDelegate: MutableState<String>,
            errorDelegate: MutableState<String?>,
            confirmPasswordDelegate: MutableState<String>
        ) {
            // isBlank rejects both "" and whitespace-only input such as "   ". This check runs
            // before the match check, so typing "   " in both fields reports the empty error
            // rather than passing.
            if (passwordDelegate.value.isBlank()) {
                errorDelegate.value = "Password cannot be empty."
            } else if (passwordDelegate.value != confirmPasswordDelegate.value) {
                errorDelegate.value = "Passwords do not match."
            } else {
                // Only the password is passed on. The fields are not reset here, so the caller
                // decides what happens to the entered text after saving.
                onConfirm.invoke(passwordDelegate.value)
            }
        }
    }
}
