/*
 * Composable lambda showing the fixed "Password" text, usable wherever a label slot expects one.
 */
package app.vault

import androidx.compose.runtime.Composable

val passwordLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Password") }
