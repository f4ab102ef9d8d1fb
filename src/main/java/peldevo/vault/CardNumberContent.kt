/*
 * Renders one CopyButton labelled "Card Number" for the "number" entry of cardData, passing an
 * empty string when that key is absent.
 */
package peldevo.vault

import android.content.Context
import androidx.compose.runtime.Composable

class CardNumberContent(
    private val cardData: Map<String, String>,
    private val context: Context
) {

    @Composable
    operator fun invoke() {
        CopyButton(
            context = context,
            label = "Card Number",
            value = cardData["number"] ?: ""
        )
    }
}
