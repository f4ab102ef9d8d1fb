/*
 * Builds the top app bar actions and switches between two states held in isSearchVisible. While
 * search is hidden, it shows search, tools and settings icon buttons; the search button sets
 * isSearchVisible to true through showSearch. While search is shown, it replaces them with a
 * full-width text field bound to searchQuery and onSearchQueryChange. The field has a trailing
 * close button drawn by SearchFieldContent. The field also carries focusRequester, so code holding
 * the same requester can move focus into it.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

internal class MainTopAppBarContent(
    private val focusRequester: FocusRequester,
    private val searchQuery: String,
    private val onSearchQueryChange: (String) -> Unit,
    private val onToolsClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val isSearchVisible: MutableState<Boolean>
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(actionsScope: RowScope, composer: Composer, changed: Int) {
        // Example: changed = 16 gives 16 and 17 = 16, so the method skips only if skipping is true.
        // With changed = 17 it never skips.
        if ((changed and 17) != 16 || !composer.skipping) {
            // Each branch opens its own replace group with a distinct key, so flipping
            // isSearchVisible swaps the icon slots for the field slots.
            if (!MainScreenEntries.isSearchVisible(isSearchVisible)) {
                composer.startReplaceGroup(-1634942635)
                composer.startReplaceGroup(-2130948542)
                // onShowSearch is built only when its slot is empty and keeps the isSearchVisible
                // state it was created with; a different state object passed later is not picked
                // up.
                var onShowSearch: Any? = composer.rememberedValue()
                if (onShowSearch === Composer.Empty) {
                    onShowSearch = { showSearch(isSearchVisible) }
                    composer.updateRememberedValue(onShowSearch)
                }
                composer.endReplaceGroup()
                val searchIcon = MainActivityComposables.topBarSearchIcon
                IconButton(onShowSearch as () -> Unit, null, false, null, null, searchIcon, composer, 196614, 30)
                IconButton(onToolsClick, null, false, null, null, MainActivityComposables.topBarToolsIcon, composer, 196608, 30)
                IconButton(onSettingsClick, null, false, null, null, MainActivityComposables.topBarSettingsIcon, composer, 196608, 30)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1636459217)
                val focusModifier = Modifier.focusRequester(focusRequester)
                var fieldModifier = focusModifier.fillMaxWidth(1f)
                // The end padding is added after fillMaxWidth, leaving 8 dp between the field and
                // the end of the bar.
                fieldModifier = fieldModifier.padding(end = 8.dp)
                // The field shows searchQuery as given, and edits go straight to
                // onSearchQueryChange. The caller must pass the new query back for the displayed
                // text to change.
                val query = searchQuery
                val valueConsumer = onSearchQueryChange
                val placeholder = MainActivityComposables.lockboxSearchPlaceholder
                // A new SearchFieldContent is created on every composition of this branch and
                // wrapped by rememberComposableLambda under key 1105165900.
                val searchFieldContent = SearchFieldContent(onSearchQueryChange, isSearchVisible)
                OutlinedTextField(
                    query,
                    valueConsumer,
                    fieldModifier,
                    false,
                    false,
                    null,
                    null,
                    placeholder,
                    null,
                    rememberComposableLambda(1105165900, true, searchFieldContent, composer, 0),
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    817889280,
                    12582912,
                    0,
                    8256888
                )
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * Only opens the search field; closing it is done by SearchFieldContent.clearSearch.
         */
        fun showSearch(visible: MutableState<Boolean>) = MainScreenEntries.setSearchVisible(visible, true)
    }
}
