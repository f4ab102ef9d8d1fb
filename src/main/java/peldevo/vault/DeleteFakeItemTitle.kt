/*
 * Calling the object shows the question "Delete Item?" as plain fixed text.
 */
package peldevo.vault

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

/**
 * Static Composable content for DecoyVaultActivity.kt.
 */
internal object DeleteFakeItemTitle {
    @Composable
    operator fun invoke() {
        Text("Delete Item?")
    }
}
