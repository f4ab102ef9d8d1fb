/*
 * Two interchangeable label slots; both show the same "Password" text.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val PasswordLabel: @Composable () -> Unit = { Text("Password") }

internal val AppPasswordLabel: @Composable () -> Unit = {
    Text("Password")
}
