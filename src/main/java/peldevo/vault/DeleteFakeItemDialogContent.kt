/*
 * Renders an error-colored Delete button that calls onConfirm with the FakeItem fixed at
 * construction. It keeps no state and has no cancel action of its own.
 */
package peldevo.vault

import app.vault.FakeItem
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class DeleteFakeItemDialogContent(
    private val onConfirm: (FakeItem) -> Unit,
    private val item: FakeItem,
) {
    @Composable
    fun Content() {
        Button(
            onClick = { onConfirm(item) },
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
        ) {
            Text("Delete")
        }
    }
}
