/*
 * Composable lambda drawing the filled Search icon, with "Search Vault" as the content description
 * that accessibility services announce.
 */
package app.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val searchVaultIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = "Search Vault") }
