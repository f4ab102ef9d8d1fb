/*
 * Shows a back icon button whose click runs the supplied onBack callback, packaged as a (Composer,
 * Int) -> Unit function object rather than a composable lambda.
 */
package peldevo.vault

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class ContentScreenBackButton(private val onBack: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.raw {
        IconButton(
            onClick = onBack,
            content = MainActivityComposables.contentBackIcon.asComposable(),
        )
        }
    }
}
