/*
 * Draws one suggestion chip for each entry in the message's suggestionChips, in list order,
 * labelled with that text. Each click handler is a SuggestionChipAction built from the callback,
 * the chip text and the value 0, then cast unchecked to a no-argument function.
 */
@file:Suppress("UNCHECKED_CAST")

package app.vault

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class MessageBubbleSuggestions(val message: Message, val onSuggestionClick: (String) -> Unit) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        // An empty suggestionChips list draws no chips.
        for (it in message.suggestionChips) {
            SuggestionChip(
                onClick = SuggestionChipAction(onSuggestionClick, it, 0) as () -> Unit,
                label = { Text(text = it) }
            )
        }
    }

    public companion object {
        /**
         * Passes the chip text to the callback unchanged.
         */
        public fun onSuggestionChipClicked(
            onSuggestionClick: (String) -> Unit,
            it: String
        ) = onSuggestionClick(it)
    }
}
