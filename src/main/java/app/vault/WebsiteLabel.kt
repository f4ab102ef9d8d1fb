/*
 * Composable lambda showing the fixed website or service URL text, usable as a label.
 */
package app.vault

import androidx.compose.runtime.Composable

val websiteLabel: @Composable () -> Unit = { androidx.compose.material3.Text("Website / Service URL") }
