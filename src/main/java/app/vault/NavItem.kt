/*
 * Pairs a label and icon with the composable content it renders.
 */
package app.vault

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

private data class NavItem(
    val label: String,
    val icon: ImageVector,
    val screen: @Composable () -> Unit
)
