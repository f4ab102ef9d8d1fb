/*
 * Composable lambda showing the fixed "Username or Email" text, usable wherever a label slot
 * expects one.
 */
package app.vault

import androidx.compose.runtime.Composable

val usernameLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Username or Email") }
