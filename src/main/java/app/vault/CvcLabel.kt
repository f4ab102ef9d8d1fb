/*
 * Composable lambda showing the fixed "CVC" text, usable wherever a label slot expects one.
 */
package app.vault

import androidx.compose.runtime.Composable

val cvcLabel: @Composable () -> Unit = { androidx.compose.material3.Text("CVC") }
