package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal object DecoyPasswordCancelLabel : (Any?, Any?, Any?) -> Any? {
    /**
     * Casts to RowScope, Composer and Number throw ClassCastException on any other argument types.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * 0x11 keeps bits 0 and 4. For example, changed = 17 gives 17 and fails, while 16 passes.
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
