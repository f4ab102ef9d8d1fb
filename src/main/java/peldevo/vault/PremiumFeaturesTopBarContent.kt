/*
 * Renders a back-arrow icon button that calls onNavigateBack when tapped.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** Back navigation icon of the premium features top bar. */
internal class PremiumFeaturesTopBarContent(
    private val onNavigateBack: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The AutoMirrored arrow flips in right-to-left layouts, and contentDescription gives
        // accessibility services a label for the button.
        IconButton(onClick = onNavigateBack) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Go back"
            )
        }
    }
}
