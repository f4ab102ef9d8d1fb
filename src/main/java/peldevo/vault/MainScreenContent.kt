/*
 * Chooses the main screen body from the lockbox list. A null list shows a centred spinner. An
 * empty list shows a hint whose text depends on the search query. Otherwise a lazy column renders
 * one row per lockbox. Each row is built by a LockboxItemContent that gets the same list and the
 * five click handlers, so the index the lazy column passes in lines up with the list used for
 * keys.
 */
package peldevo.vault

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import peldevo.vault.data.Lockbox

/** Body of the main screen: a spinner while loading, an empty hint, or the lockbox list. */
internal class MainScreenContent(
    private val lockboxes: List<Lockbox>?,
    private val onLockboxClick: (Lockbox) -> Unit,
    private val onPinClick: (Lockbox) -> Unit,
    private val onRenameClick: (Lockbox) -> Unit,
    private val onCancelDelay: (Lockbox) -> Unit,
    private val onDeleteClick: (Lockbox) -> Unit,
    private val searchQuery: String
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The caller's padding goes on the outer box, so every branch below sits inside the same
        // insets.
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            when {
                lockboxes == null -> {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
                // The hint text depends on searchQuery: with an empty query it invites adding a
                // lockbox, and with any other query it reports no results.
                lockboxes.isEmpty() -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = if (searchQuery.isEmpty()) {
                                "No lockboxes yet. Add one!"
                            } else {
                                "No results found."
                            }
                        )
                    }
                }
                else -> {
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Keys come from the lockbox id, so Compose keeps each row's state with
                        // its lockbox when the list reorders. Duplicate ids in the list would make
                        // LazyColumn throw.
                        items(
                            count = lockboxes.size,
                            key = { index -> lockboxKey(lockboxes[index]) },
                            itemContent = { index ->
                                LockboxItemContent(
                                    lockboxes,
                                    onLockboxClick,
                                    onPinClick,
                                    onRenameClick,
                                    onCancelDelay,
                                    onDeleteClick
                                )(this, index)
                            }
                        )
                    }
                }
            }
        }
    }

    private companion object {
        private fun lockboxKey(lockbox: Lockbox): Any {
            return lockbox.id
        }
    }
}
