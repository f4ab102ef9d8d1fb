package peldevo.vault

import androidx.compose.runtime.MutableState
import peldevo.vault.data.SavedPassword

// Marks a saved password for deletion.
//
// Captures context:
//   savedPassword    – entry that was selected for deletion
//   passwordToDelete – MutableState<SavedPassword?> used to trigger the confirmation dialog
class DeletePasswordAction(
    private val savedPassword: SavedPassword,
    private val passwordToDelete: MutableState<SavedPassword?>,
) : () -> Unit {
    override fun invoke() {
        // Only records the selection. Deletion waits for the confirm button, which reads and
        // clears this state.
        passwordToDelete.value = savedPassword
    }
}
