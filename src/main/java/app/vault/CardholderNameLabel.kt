/*
 * Composable lambda showing the fixed "Cardholder Name" text, usable wherever a label slot expects
 * one.
 */
package app.vault

import androidx.compose.runtime.Composable

val cardholderNameLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Cardholder Name") }
