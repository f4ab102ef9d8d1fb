/*
 * Builds the body of a password dialog that checks the entered text against a stored hash before
 * analyzing it. Typing writes into the shared input state and clears any error. Pressing Analyze
 * hashes the input and compares it with the hex hash saved under the lock-hash key in the given
 * preferences. On a match it reports a finding through onNewFinding and then closes through
 * onDismiss. On a mismatch, or when no hash is stored, it sets the error state, which turns the
 * field red and shows the message until the next keystroke.
 */
package peldevo.vault

import app.vault.Severity
import app.vault.SecurityFinding
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import peldevo.vault.security.CryptoUtils

/**
 * Both MutableState fields belong to the caller: this class only reads and writes them, so the
 * caller sees the typed input and any error message.
 */
internal class PasswordAnalysisDialogCardContent(
    private val passwordInputState: MutableState<String>,
    private val passwordDialogErrorState: MutableState<String?>,
    private val onDismiss: () -> Unit,
    private val mvPrefs: SharedPreferences,
    private val analyzePassword: (String) -> SecurityFinding?,
    private val onNewFinding: (SecurityFinding) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(text = "Analyze Vault Password", style = MaterialTheme.typography.titleLarge)
            Text(
                text = "Enter your Massive Vault password to check its strength.",
                style = MaterialTheme.typography.bodyMedium,
            )

            // The field hides the typed characters and asks for a password keyboard, and isError
            // follows the error state, so any non-null message marks it invalid.
            OutlinedTextField(
                value = passwordInputState.value,
                onValueChange = { onPasswordInputChanged(passwordInputState, passwordDialogErrorState, it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Massive Vault Password") },
                isError = passwordDialogErrorState.value != null,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )

            passwordDialogErrorState.value?.let {
                Text(it, color = MaterialTheme.colorScheme.error)
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                TextButton(
                    onClick = onDismiss,
                    content = { Text("Cancel") },
                )
                Spacer(modifier = Modifier.width(8.dp))
                Button(
                    onClick = {
                        onVerifyPasswordClicked(
                            mvPrefs,
                            analyzePassword,
                            onNewFinding,
                            onDismiss,
                            passwordInputState,
                            passwordDialogErrorState,
                        )
                    },
                    content = { Text("Analyze") },
                )
            }
        }
    }

    companion object {
        /**
         * Because every keystroke clears the error, the red state lasts only until the user edits
         * the input after a failed attempt.
         */
        private fun onPasswordInputChanged(
            passwordInputState: MutableState<String>,
            passwordDialogErrorState: MutableState<String?>,
            input: String,
        ) {
            passwordInputState.value = input
            passwordDialogErrorState.value = null
        }

        private fun onVerifyPasswordClicked(
            mvPrefs: SharedPreferences,
            analyzePassword: (String) -> SecurityFinding?,
            onNewFinding: (SecurityFinding) -> Unit,
            onDismiss: () -> Unit,
            passwordInputState: MutableState<String>,
            passwordDialogErrorState: MutableState<String?>,
        ) {
            // A missing key yields null, which fails the check below, so with no stored hash every
            // attempt reports Incorrect password.
            val storedHash = mvPrefs.getString("massive_vault_lock_hash", null)
            // The stored hex is compared exactly with the hash of the input, and the raw input
            // reaches analyzePassword only after this match succeeds.
            if (storedHash != null && CryptoUtils.hashPasswordToHex(passwordInputState.value) == storedHash) {
                // No finding from the analysis means the password counts as strong
                onNewFinding(
                    analyzePassword(passwordInputState.value) ?: SecurityFinding(
                        id = "VAULT_STRONG",
                        title = "Massive Vault Password is Strong",
                        description = "This password appears to be strong and is not on common password lists.",
                        severity = Severity.GOOD,
                    ),
                )
                // Dismiss runs after the finding has been delivered, so the caller gets the result
                // before the dialog closes; the input state is not cleared here.
                onDismiss()
            } else {
                // The typed input is kept as it is, so the user can correct it instead of retyping
                // it.
                passwordDialogErrorState.value = "Incorrect password"
            }
        }
    }
}
