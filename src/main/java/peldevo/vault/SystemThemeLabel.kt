/*
 * Draws the "System" label as a raw row block on the caller's composer.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

object SystemThemeLabel : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skips only when masked flags equal 16 while the composer skips.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Text("System", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }
}
