/*
 * Draws the text "Set Password" inside a RowScope from a singleton lambda. Its three-argument
 * invoke casts and forwards to the typed one, which may skip drawing.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal object SetDecoyPasswordLabel : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * For example, changed = 80 gives 80 and 17 = 16, which matches, while changed = 1 does not.
     */
    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0x11) == 16) {
            // Both tests must pass: a mask match alone still draws the text when the composer is
            // not skipping.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Text("Set Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
