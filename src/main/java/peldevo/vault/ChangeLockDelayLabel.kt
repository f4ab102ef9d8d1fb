/*
 * Renders the fixed label "New Delay" from a singleton lambda. The untyped invoke casts its
 * arguments and forwards them to the typed one.
 */
package peldevo.vault

import androidx.compose.runtime.Composer

internal object ChangeLockDelayLabel : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * Mask 3 keeps bits 0 and 1, so changed = 2 or 6 may skip, while 3 always draws.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Text("New Delay", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
