/*
 * Renders a read-only protection picker whose labels come from a map of labels to ProtectionType
 * values, with the selection kept in MutableState that the caller owns. The field shows the label
 * that matches the current selection. Each menu item passes its ProtectionType, along with the
 * shared states, to a SelectProtectionAction. The suppression covers casting that action to a
 * no-argument function.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.vault.SelectProtectionAction
import peldevo.vault.data.ProtectionType

internal class ProtectionTypeDropdown(
    private val protectionTypes: Map<String, ProtectionType>,
    private val protectionType: MutableState<ProtectionType?>,
    private val protectionMenuExpanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // Label of the currently selected protection type, empty if none matches
        val key = protectionTypes.entries.find { it.value == protectionType.component1() }?.key ?: ""
        TextField(
            value = key,
            onValueChange = { _ -> },
            modifier = with(scope) { Modifier.menuAnchor() }.fillMaxWidth(),
            readOnly = true,
            label = { Text("Protection") },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = protectionMenuExpanded.component1()) },
        )
        scope.ExposedDropdownMenu(
            expanded = protectionMenuExpanded.component1(),
            onDismissRequest = { protectionMenuExpanded.component2().invoke(false) },
            content = {
                for ((key, value) in protectionTypes) {
                    DropdownMenuItem(
                        text = { Text(key) },
                        onClick = SelectProtectionAction(value, protectionType, protectionMenuExpanded, 0) as () -> Unit,
                    )
                }
            },
        )
    }
}
