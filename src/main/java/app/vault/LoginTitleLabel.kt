/*
 * Composable lambda showing a fixed example-bearing hint for a login's title, usable as a label.
 */
package app.vault

import androidx.compose.runtime.Composable

val loginTitleLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Title (e.g., 'Google Account')") }
