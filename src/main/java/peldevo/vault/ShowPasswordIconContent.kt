package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import peldevo.vault.data.SavedPassword

// Icon of the show-password toggle of a saved password entry.
//
// Captures context:
//   savedPassword     – entry used to determine which icon to show
//   showPasswordValue – MutableState<Int?> used to decide icon (Visibility vs VisibilityOff)
class ShowPasswordIconContent(
    private val savedPassword: SavedPassword,
    private val showPasswordValue: MutableState<Int?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Shows Visibility while this entry is hidden and VisibilityOff while it is the shown one.
        // The description stays "Show Password" in both states.
        Icon(
            if (showPasswordValue.value != savedPassword.id) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
            contentDescription = "Show Password"
        )
    }
}
