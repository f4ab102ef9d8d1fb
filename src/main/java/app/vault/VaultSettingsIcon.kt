/*
 * Composable lambda drawing the filled Settings icon, with "Vault Settings" as the content
 * description that accessibility services announce.
 */
package app.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val vaultSettingsIcon: @Composable () -> Unit = { Icon(Icons.Filled.Settings, contentDescription = "Vault Settings") }
