/*
 * Back-arrow icon for navigation; AutoMirrored flips it in right-to-left layouts, and "Back" is
 * its description.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val BackIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
