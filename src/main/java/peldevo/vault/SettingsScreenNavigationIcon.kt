package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Navigation icon of the Settings screen top app bar; leaves the screen when clicked.
 */
internal class SettingsScreenNavigationIcon(private val onNavigateBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        // AutoMirrored flips the arrow in right-to-left layouts. "Back" is what accessibility
        // services announce.
        IconButton(onClick = onNavigateBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
    }
}
