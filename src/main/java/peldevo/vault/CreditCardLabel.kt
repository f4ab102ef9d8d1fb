/*
 * Shows the fixed text "Credit Card" as RowScope content for button-style slots.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CreditCardLabel: @Composable RowScope.() -> Unit = {
    Text("Credit Card")
}
