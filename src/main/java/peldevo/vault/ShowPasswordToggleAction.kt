package peldevo.vault

import androidx.compose.runtime.MutableState
import peldevo.vault.data.SavedPassword

// Toggles which saved password is shown in plain text.
//
// Captures context:
//   savedPassword     – the SavedPassword entry to toggle visibility for
//   showPasswordValue – MutableState<Int?> holding the currently visible password id (or null)
class ShowPasswordToggleAction(
    private val savedPassword: SavedPassword,
    private val showPasswordValue: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        // At most one id is visible. Tapping the shown entry hides it, and tapping another entry
        // replaces the shown id.
        showPasswordValue.value = if (showPasswordValue.value == savedPassword.id) null else savedPassword.id
    }
}
