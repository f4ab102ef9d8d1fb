/*
 * Renders the data settings back icon button, which calls onNavigateBack when tapped.
 */
package peldevo.vault

import androidx.compose.runtime.Composer

internal class DataSettingsBackButton(
    private val onNavigateBack: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports skipping; otherwise the button is emitted again.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        IconButton(
            onNavigateBack,
            null,
            false,
            null,
            null,
            MainActivityComposables.dataSettingsBackIcon,
            composer,
            196608,
            30,
        )
    }
}
