/*
 * Shows vault items in a padded lazy column, with either one row per item or a single message when
 * the list is empty. MassiveVaultItemList passes its states to LazyListContent and casts the
 * result to the list content lambda; the file-wide suppression covers that cast.
 * MassiveVaultItemListCallbacks.buildItemList reads the current list and query, then fills the
 * given scope through the private extension. Rows do not act on items themselves: each tap writes
 * the item into one of three caller-owned states, for view, rename or delete.
 */
@file:Suppress("UNCHECKED_CAST")

package app.vault

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import peldevo.vault.data.MassiveVaultItem

private fun LazyListScope.buildItemList(
    items: List<MassiveVaultItem>,
    searchQuery: String,
    itemToView: MutableState<MassiveVaultItem?>,
    itemToRename: MutableState<MassiveVaultItem?>,
    itemToDelete: MutableState<MassiveVaultItem?>
) {
    // The empty message depends on the query: an empty query means the vault holds no files, while
    // any other query means nothing matched.
    if (items.isEmpty()) {
        item {
            Text(
                if (searchQuery.isEmpty()) "Your encrypted files will appear here."
                else "No files match your search."
            )
        }
    } else {
        // Rows are keyed by item id so they keep their identity when the list reorders. Ids must
        // be unique within the list, because LazyColumn throws on duplicate keys.
        items(items.size, key = { items[it].id }) { idx ->
            val item = items[idx]
            MassiveVaultItemRow(
                item = item,
                onView = { itemToView.value = item },
                onRename = { itemToRename.value = item },
                onDelete = { itemToDelete.value = item }
            )
            // Every row is followed by a divider, including the last one.
            HorizontalDivider()
        }
    }
}

@Composable
fun MassiveVaultItemList(
    padding: PaddingValues,
    items: State<List<MassiveVaultItem>>,
    searchQuery: State<String>,
    itemToView: MutableState<MassiveVaultItem?>,
    itemToRename: MutableState<MassiveVaultItem?>,
    itemToDelete: MutableState<MassiveVaultItem?>
) {
    LazyColumn(
        modifier = Modifier.padding(padding),
        contentPadding = PaddingValues(16.dp),
        content = LazyListContent(items, searchQuery, itemToView, itemToRename, itemToDelete) as LazyListScope.() -> Unit
    )
}

/** The list body for the shared LazyListContent, which passes the states and the list scope. */
object MassiveVaultItemListCallbacks {

    /**
     * JvmStatic exposes buildItemList as a static method on the object, so callers can reach it
     * without going through the instance.
     */
    @JvmStatic
    fun buildItemList(
        items: State<List<MassiveVaultItem>>,
        searchQuery: State<String>,
        itemToView: MutableState<MassiveVaultItem?>,
        itemToRename: MutableState<MassiveVaultItem?>,
        itemToDelete: MutableState<MassiveVaultItem?>,
        scope: LazyListScope
    ): Any {
        // Both State values are read here, so each call builds the list from the current items and
        // query.
        scope.buildItemList(items.value, searchQuery.value, itemToView, itemToRename, itemToDelete)
        // Unit is returned as Any only to match the declared return type; the value carries
        // nothing.
        return Unit
    }
}
