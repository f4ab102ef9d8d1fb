package peldevo.vault

import app.vault.PasswordGeneratorViewModel
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import peldevo.vault.data.SavedPassword

// Confirm button of the delete dialog in the saved passwords tab.
//
// Captures context:
//   viewModel        – PasswordGeneratorViewModel to call deletePassword on
//   passwordToDelete – MutableState<SavedPassword?> read and reset to null after deletion
class SavedPasswordsDeleteConfirmContent(
    private val viewModel: PasswordGeneratorViewModel,
    private val passwordToDelete: MutableState<SavedPassword?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Precondition: passwordToDelete holds an entry when clicked, or the !! throws. The id is
        // read before the state is reset to null.
        Button(
            onClick = {
                viewModel.deletePassword(passwordToDelete.value!!.id)
                passwordToDelete.value = null
            },
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
        ) { Text("Delete") }
    }
}
