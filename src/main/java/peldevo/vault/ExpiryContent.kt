/*
 * Renders one CopyButton labelled "Expiry" for the "expiry" entry of cardData, passing an empty
 * string when that key is absent.
 */
package peldevo.vault

import android.content.Context
import androidx.compose.runtime.Composable

class ExpiryContent(
    private val cardData: Map<String, String>,
    private val context: Context
) {

    @Composable
    operator fun invoke() {
        CopyButton(
            context = context,
            label = "Expiry",
            value = cardData["expiry"] ?: ""
        )
    }
}
