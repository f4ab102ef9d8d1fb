/*
 * Composable lambda showing the fixed "Card Number" text, usable wherever a label slot expects
 * one.
 */
package app.vault

import androidx.compose.runtime.Composable

val cardNumberLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Card Number") }
