/*
 * Swaps the title area between a plain app title and a single-line search field, based on the
 * shared search-visibility flag. Typed text goes to the view model, but the field shows the query
 * state passed in, so its text changes only after that state updates. The clear button empties the
 * query before hiding the field, so reopening search starts from an empty query.
 */
package peldevo.vault

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import peldevo.vault.ui.viewmodel.MassiveVaultViewModel

@Composable
fun SearchTitleContent(
    focusRequester: FocusRequester,
    viewModel: MassiveVaultViewModel,
    isSearchVisible: MutableState<Boolean>,
    searchQuery: State<String>
) {
    if (isSearchVisible.value) {
        // The caller's focus requester is attached only while the field is shown, so moving focus
        // into it works only after the flag turns true and the field is composed.
        OutlinedTextField(
            value = searchQuery.value,
            onValueChange = { viewModel.onSearchQueryChange(it) },
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth(),
            placeholder = { Text("Search...") },
            trailingIcon = {
                // Clears the query and closes the search field
                IconButton(
                    onClick = {
                        viewModel.onSearchQueryChange("")
                        isSearchVisible.value = false
                    }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.xmark),
                        contentDescription = stringResource(R.string.clear_search)
                    )
                }
            },
            singleLine = true
        )
    } else {
        // Without search, the title is a hard-coded literal, unlike the icon labels, which come
        // from string resources.
        Text(text = "Massive Vault")
    }
}
