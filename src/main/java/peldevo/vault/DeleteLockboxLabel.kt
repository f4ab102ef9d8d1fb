package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer

internal object DeleteLockboxLabel : (Any?, Any?, Any?) -> Any? {
    /**
     * Throws ClassCastException unless the arguments are RowScope, Composer and a Number, in that
     * order.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * Mask 0x11 keeps bits 0 and 4. For example, changed = 16 matches, while 17 or 0 does not.
     */
    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The final mask is 131066, which is 131070 minus 4. The third argument is also the only
        // one set here.
        Text("Delete Lockbox", null, composer.consume(LocalColorScheme).error.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
    }
}
