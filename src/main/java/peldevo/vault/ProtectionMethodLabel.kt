/*
 * Receiverless composable lambda that draws one fixed field label string.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val protectionMethodLabel: @Composable () -> Unit = {
    Text("Protection Method")
}
