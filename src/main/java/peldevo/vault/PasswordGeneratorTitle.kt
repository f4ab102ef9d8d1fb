/*
 * Supplies the Password Generator heading as a reusable composable title lambda.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val passwordGeneratorTitle: @Composable () -> Unit = {
  Text(
    text = "Password Generator",
  )
}
