/*
 * Draws a single back-arrow icon button that calls the supplied navigation callback when it is
 * tapped.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class AppearanceSettingsScreenContent(
    private val onNavigateBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Each tap calls onNavigateBack directly; the button keeps no state of its own.
        IconButton(onClick = onNavigateBack) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
    }
}
