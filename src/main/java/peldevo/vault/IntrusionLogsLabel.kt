/*
 * Label slot content titling the intrusion detection logs.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val IntrusionLogsLabel: @Composable () -> Unit = { Text("Intrusion Detection Logs") }
