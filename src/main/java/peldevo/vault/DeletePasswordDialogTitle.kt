/*
 * Supplies the deletion confirmation heading as a reusable composable title lambda.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val deletePasswordDialogTitle: @Composable () -> Unit = {
  Text(
    text = "Delete Password?",
  )
}
