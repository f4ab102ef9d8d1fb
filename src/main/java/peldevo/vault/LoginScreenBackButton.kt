/*
 * Renders a back icon button that calls onNavigateBack when clicked, and keeps its previous output
 * when the change bits and the composer allow skipping.
 */
package peldevo.vault

import androidx.compose.runtime.Composer

internal class LoginScreenBackButton(private val onNavigateBack: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        IconButton(
            onNavigateBack,
            null,
            false,
            null,
            null,
            MainActivityComposables.loginBackIcon,
            composer,
            196608,
            30
        )
    }
}
