/*
 * Composable lambda showing the fixed "Content" text, usable wherever a label slot expects one.
 */
package app.vault

import androidx.compose.runtime.Composable

val noteContentLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Content") }
