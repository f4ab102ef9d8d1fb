/*
 * Shows a title hint with an example name, as a composable lambda without a receiver.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val TitlePlaceholder: @Composable () -> Unit = {
    Text("Title (e.g., 'Visa Personal')")
}
