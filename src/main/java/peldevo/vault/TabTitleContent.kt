/*
 * Shows a single tab title as a plain Text with default styling.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun TabTitleContent(
    title: String
) {
    Text(text = title)
}
