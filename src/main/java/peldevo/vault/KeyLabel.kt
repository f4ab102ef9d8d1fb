/*
 * Shows a key string as plain text with default styling.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun KeyLabel(key: String) {
    Text(key)
}
