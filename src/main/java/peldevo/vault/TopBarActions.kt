/*
 * Adds search and settings buttons to a top bar row, but only while search is hidden, so an open
 * search field has the row to itself. Each button only sets one of the caller's shared flags to
 * true.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun RowScope.TopBarActions(
    isSearchVisible: MutableState<Boolean>,
    showSettingsDialog: MutableState<Boolean>
) {
    // While search is visible nothing is emitted; hiding search, for example through the search
    // field's clear button, brings both buttons back.
    if (!isSearchVisible.value) {
        IconButton(
            onClick = { isSearchVisible.value = true }
        ) {
            Icon(
                painter = painterResource(R.drawable.magnifying_glass),
                contentDescription = stringResource(R.string.search)
            )
        }
        IconButton(
            onClick = { showSettingsDialog.value = true }
        ) {
            Icon(
                painter = painterResource(R.drawable.gear),
                contentDescription = stringResource(R.string.settings)
            )
        }
    }
}
