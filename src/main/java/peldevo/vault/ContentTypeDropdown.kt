/*
 * Renders a read-only content-type field with its dropdown, reading and writing MutableState that
 * the caller owns. The field shows the current value of contentType, and its arrow follows
 * menuExpanded. Each menu item gets a DeferredDialogAction built from its type and the shared
 * states. This file-level suppression covers casting that action to a no-argument function.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.vault.DeferredDialogAction

internal class ContentTypeDropdown(
    private val contentType: MutableState<String>,
    private val menuExpanded: MutableState<Boolean>,
    private val contentTypes: List<String>,
    private val selectedFileUri: MutableState<Uri?>,
    private val textContent: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        TextField(
            value = contentType.component1(),
            onValueChange = { _ -> },
            modifier = with(scope) { Modifier.menuAnchor() }.fillMaxWidth(),
            readOnly = true,
            label = { Text("Content type") },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = menuExpanded.component1()) },
        )
        scope.ExposedDropdownMenu(
            expanded = menuExpanded.component1(),
            onDismissRequest = { menuExpanded.component2().invoke(false) },
            content = {
                for (type in contentTypes) {
                    DropdownMenuItem(
                        text = { Text(type) },
                        // Switching the content type clears any previously chosen file or text
                        onClick = DeferredDialogAction(type, contentType, selectedFileUri, textContent, menuExpanded, 0) as () -> Unit,
                    )
                }
            },
        )
    }
}
