package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import peldevo.vault.data.SavedPassword

// Cancel button of the delete dialog in the saved passwords tab.
//
// Captures context:
//   passwordToDelete – MutableState<SavedPassword?> cleared on cancel
class SavedPasswordsDismissContent(
    private val passwordToDelete: MutableState<SavedPassword?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only clears the pending selection. Nothing is deleted, and the confirm button reads this
        // same state.
        TextButton(onClick = { passwordToDelete.value = null }) { Text("Cancel") }
    }
}
