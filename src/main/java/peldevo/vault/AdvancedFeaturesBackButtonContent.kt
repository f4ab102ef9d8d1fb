/*
 * Returns an icon button that runs the supplied back callback on click and shows the advanced
 * features back icon.
 */
package peldevo.vault

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

fun AdvancedFeaturesBackButtonContent(
    onNavigateBack: () -> Unit,
): @Composable () -> Unit = {
    IconButton(
        onClick = onNavigateBack,
        content = MainActivityComposables.advancedFeaturesBackIcon.asComposable(),
    )
}
