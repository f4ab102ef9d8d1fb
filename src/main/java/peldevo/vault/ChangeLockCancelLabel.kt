package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal object ChangeLockCancelLabel : (Any?, Any?, Any?) -> Any? {
    /**
     * Arguments must arrive as RowScope, Composer and a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * 0x11 is 17. For example, changed = 48 gives 48 and 17 = 16, which matches; changed = 49
     * gives 17.
     */
    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Text("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
