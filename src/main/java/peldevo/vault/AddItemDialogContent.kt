/*
 * Shows a padded column with a title and four full-width buttons. Three of them write a kind name
 * ("Text", "Login" or "CreditCard") into the shared dialogType state, which code reading that
 * state can use to switch dialogs. The File button instead calls onAddFile and leaves that state
 * unchanged.
 */
package peldevo.vault

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Card content of the dialog that picks which kind of item to add. */
class AddItemDialogContent(
    private val onAddFile: () -> Unit,
    private val dialogType: MutableState<String>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text("Add to Massive Vault", style = MaterialTheme.typography.titleLarge)
            // The column already puts 12dp between its children, so this 12dp spacer makes the gap
            // below the title 36dp (12 + 12 + 12).
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(12.dp))
            // Readers of dialogType must compare against these exact strings. remember keeps the
            // same click lambda across recompositions.
            Button(
                onClick = remember { { dialogType.value = "Text" } },
                modifier = Modifier.fillMaxWidth()
            ) { Text("Text") }

            Button(
                onClick = remember { { dialogType.value = "Login" } },
                modifier = Modifier.fillMaxWidth()
            ) { Text("Login") }

            Button(
                onClick = remember { { dialogType.value = "CreditCard" } },
                modifier = Modifier.fillMaxWidth()
            ) { Text("Credit Card") }

            Button(
                onClick = onAddFile,
                modifier = Modifier.fillMaxWidth()
            ) { Text("File") }
        }
    }
}
