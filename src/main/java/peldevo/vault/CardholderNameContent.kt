/*
 * Renders one CopyButton labelled "Cardholder Name" for the "name" entry of cardData, passing an
 * empty string when that key is absent.
 */
package peldevo.vault

import android.content.Context
import androidx.compose.runtime.Composable

class CardholderNameContent(
    private val cardData: Map<String, String>,
    private val context: Context
) {

    @Composable
    operator fun invoke() {
        CopyButton(
            context = context,
            label = "Cardholder Name",
            value = cardData["name"] ?: ""
        )
    }
}
