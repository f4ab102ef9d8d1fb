/*
 * Renders one CopyButton labelled "CVC" for the "cvc" entry of cardData, with an empty string when
 * that key is absent.
 */
package peldevo.vault

import android.content.Context
import androidx.compose.runtime.Composable

class CvcContent(
    private val cardData: Map<String, String>,
    private val context: Context
) {

    @Composable
    operator fun invoke() {
        CopyButton(
            context = context,
            label = "CVC",
            value = cardData["cvc"] ?: ""
        )
    }
}
