/*
 * Draws the "Settings" title text as a raw block on the caller's composer.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

object SettingsTitle : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when masked flags equal 2 while the composer skips.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Text("Settings", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
