/*
 * Composable lambda drawing the filled Close icon, with "Close Search" as the content description
 * that accessibility services announce.
 */
package app.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

val closeSearchIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Close Search") }
