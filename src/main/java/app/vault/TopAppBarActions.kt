/*
 * Returns the row-scoped content for the app bar actions. A local expanded flag is set by the
 * overflow button and cleared by dismissal or by FilterMenuItems' onDismiss callback. The delete
 * button only sets the shared showClearLogsDialog flag, and the caller decides what to show.
 */
package app.vault

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

// Top bar actions of the intrusion log screen: a filter menu and a button that asks to clear the logs.
internal fun TopAppBarActions(
    onFilterChange: (String?) -> Unit,
    showClearLogsDialog: MutableState<Boolean>,
): @Composable RowScope.() -> Unit = {
    var expanded by remember { mutableStateOf(false) }
    Box {
        // The expanded state is remembered inside this lambda, so it starts as false each time the
        // actions enter composition.
        IconButton(onClick = { expanded = true }) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // onFilterChange is passed through unchanged, and onDismiss lets a menu item close the
            // menu.
            FilterMenuItems(onFilterChange = onFilterChange, onDismiss = { expanded = false })
        }
    }
    IconButton(onClick = { showClearLogsDialog.value = true }) {
        Icon(Icons.Default.Delete, contentDescription = null)
    }
}
