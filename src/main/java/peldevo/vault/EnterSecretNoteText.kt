/*
 * Receiverless composable lambda that draws one fixed prompt string for slot parameters.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val enterSecretNoteText: @Composable () -> Unit = {
    Text("Enter secret note")
}
