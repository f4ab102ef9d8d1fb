/*
 * Provides the top bar's navigation icon: an auto-mirrored back arrow button that calls the
 * supplied onNavigateBack when tapped and has Back as its accessibility label.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class TopBarNavigationContent(
    private val onNavigateBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = onNavigateBack,
            content = {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
            },
        )
    }
}
