package app.vault

import androidx.compose.runtime.Composable

/**
 * No tint is passed, so the icon takes the ambient content colour.
 */
val massiveVaultLambda49: @Composable () -> Unit = { androidx.compose.material3.Icon(settingsicon.SettingsIcon.vector(), contentDescription = "Vault Settings") }
