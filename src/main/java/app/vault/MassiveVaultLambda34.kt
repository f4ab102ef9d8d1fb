package app.vault

import androidx.compose.runtime.Composable

/**
 * Screen readers announce the contentDescription as the spoken label for this icon.
 */
val massiveVaultLambda34: @Composable () -> Unit = { androidx.compose.material3.Icon(closeicon.CloseIcon.vector(), contentDescription = "Close Search") }
