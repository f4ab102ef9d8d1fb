/*
 * Fills the whole lazy list viewport with one centered message, chosen by whether a search query
 * is active.
 */
package peldevo.vault

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.EmptyStateItem(searchQuery: State<String>) {
    Box(modifier = Modifier.fillParentMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = if (searchQuery.value.length > 0) "No items match your search." else "Vault is empty. Press '+' to add items."
        )
    }
}
