/*
 * Supplies the Standard Features heading as a parameterless composable slot.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val StandardFeaturesTitle: @Composable () -> Unit = {
    Text("Standard Features")
}
