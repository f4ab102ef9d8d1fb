package app.vault

import androidx.compose.runtime.Composable

/**
 * A non-null contentDescription means screen readers announce this icon.
 */
val massiveVaultLambda45: @Composable () -> Unit = { androidx.compose.material3.Icon(searchicon.SearchIcon.vector(), contentDescription = "Search Vault") }
