/*
 * Draws a lock icon, described as "Locked", as a raw block on the caller's composer.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composer

object StealthModeLockedIcon : (Composer, Int) -> Unit {
    /**
     * changed 2 masks to 2 and may skip; changed 0 always draws.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Icon(Icons.Filled.Lock, "Locked", null, 0L, composer, 48, 12)
    }
}
