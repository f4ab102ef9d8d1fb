/*
 * Draws the close button at the end of the search field. Clicking it runs clearSearch, which first
 * sends an empty query to onSearchQueryChange and then sets isSearchVisible to false, so the top
 * bar returns to its icon buttons.
 */
package peldevo.vault

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class SearchFieldContent(
    private val onSearchQueryChange: (String) -> Unit,
    private val isSearchVisible: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The button is drawn unless the low two bits of changed equal 2 and the composer may
        // skip. For example, changed = 2 with skipping true jumps to the group end.
        if ((changed and 3) != 2 || !composer.skipping) {
            composer.startReplaceGroup(1903782797)
            // onClear is rebuilt when changed(onSearchQueryChange) is true or the slot is empty. A
            // change to isSearchVisible alone does not rebuild it.
            val callbackChanged = composer.changed(onSearchQueryChange)
            // These local copies are what the click lambda captures.
            val onSearchQueryChange = onSearchQueryChange
            val isSearchVisible = isSearchVisible
            var onClear: Any? = composer.rememberedValue()
            if (callbackChanged || onClear === Composer.Empty) {
                onClear = { clearSearch(onSearchQueryChange, isSearchVisible) }
                composer.updateRememberedValue(onClear)
            }
            composer.endReplaceGroup()
            IconButton(
                onClear as () -> Unit,
                null,
                false,
                null,
                null,
                MainActivityComposables.searchCloseIcon,
                composer,
                196608,
                30
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        // Empties the query and closes the search field
        fun clearSearch(queryChange: (String) -> Unit, visible: MutableState<Boolean>) {
            queryChange("")
            MainScreenEntries.setSearchVisible(visible, false)
        }
    }
}
