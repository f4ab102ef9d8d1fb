/*
 * Composable lambda showing the fixed "Expiry" text, usable wherever a label slot expects one.
 */
package app.vault

import androidx.compose.runtime.Composable

val expiryLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Expiry") }
