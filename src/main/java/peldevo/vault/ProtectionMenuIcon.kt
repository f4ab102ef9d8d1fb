/*
 * Draws the standard dropdown trailing arrow, reading the given state's value so the icon
 * recomposes whenever the menu opens or closes.
 */
package peldevo.vault

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProtectionMenuIcon(protectionMenuExpanded: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = protectionMenuExpanded.value)
}
