/*
 * A composable lambda that emits an IconButton showing privacyPolicyBackIcon and calling
 * onNavigateBack when clicked.
 */
package peldevo.vault

import androidx.compose.runtime.Composer

internal class PrivacyPolicyBackButton(
    private val onNavigateBack: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When nothing changed and the composer may skip, the previously emitted button is kept as
        // it is.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        IconButton(
            onNavigateBack,
            null,
            false,
            null,
            null,
            MainActivityComposables.privacyPolicyBackIcon,
            composer,
            196608,
            30,
        )
    }
}
