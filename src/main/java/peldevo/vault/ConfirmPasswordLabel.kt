/*
 * Label slot content for a field asking to confirm a password.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ConfirmPasswordLabel: @Composable () -> Unit = { Text("Confirm Password") }
