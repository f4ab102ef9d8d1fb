package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal object ChangeLockConfirmLabel : (Any?, Any?, Any?) -> Any? {
    /**
     * The order is fixed as scope, composer, flag. Any other types throw ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * Bit 4 must be set and bit 0 clear. For example, changed = 16 or 48 matches.
     */
    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Text("Confirm", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
