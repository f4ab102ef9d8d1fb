/*
 * Draws one chip for each string in suggestions, in list order, with 16 dp rounded corners and a
 * labelMedium label. Each click handler is a SuggestionChipAction built from the callback, the
 * string and the value 1, then cast unchecked to a no-argument function.
 */
@file:Suppress("UNCHECKED_CAST")

package app.vault

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class SuggestionChipsLayout(val suggestions: List<String>, val onSuggestionClick: (String) -> Unit) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        // An empty suggestions list draws nothing.
        suggestions.forEach {
            SuggestionChip(
                shape = RoundedCornerShape(16.dp),
                onClick = SuggestionChipAction(onSuggestionClick, it, 1) as () -> Unit,
                label = { Text(text = it, style = MaterialTheme.typography.labelMedium) },
            )
        }
    }

    public companion object {
        /**
         * Passes the chip text straight to the callback.
         */
        public fun onSuggestionChipClicked(
            onSuggestionClick: (String) -> Unit,
            it: String
        ) = onSuggestionClick(it)
    }
}
