/*
 * Draws the "View Access Logs" label as a raw row block that runs on the caller's composer.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

object ViewAccessLogsLabel : (RowScope, Composer, Int) -> Unit {
    /**
     * The row scope is unused; changed 0x10 masks to 16 and may skip.
     */
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Text(
            "View Access Logs", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 6, 0, 131070
        )
    }
}
