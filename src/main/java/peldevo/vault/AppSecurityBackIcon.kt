/*
 * Renders a back-arrow icon, described as "Back", as a composable block that takes no parameters.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composer

object AppSecurityBackIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when changed masked by 3 equals 2 and the composer is skipping, e.g. 2 keeps
        // the last icon.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", null, 0L, composer, 48, 12);
    }
}
