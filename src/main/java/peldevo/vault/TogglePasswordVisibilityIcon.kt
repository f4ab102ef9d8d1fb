/*
 * Shows the VisibilityOff icon while passwordVisibility is true and Visibility while it is false.
 * Reading .value inside the composable subscribes it to that state, so the icon redraws after
 * PasswordRowContent flips the value.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class TogglePasswordVisibilityIcon(
    private val passwordVisibility: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        Icon(
            imageVector = if (passwordVisibility.value) Icons.Default.VisibilityOff else Icons.Default.Visibility,
            contentDescription = "Toggle password visibility"
        )
    }
}
