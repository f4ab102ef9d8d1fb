/*
 * Shows the fixed text "New Password" as a composable lambda without a receiver.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val NewPasswordLabel: @Composable () -> Unit = {
    Text("New Password")
}
