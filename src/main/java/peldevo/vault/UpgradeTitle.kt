/*
 * Renders the fixed title "Go Premium" from a singleton lambda. The untyped invoke casts to
 * Composer and Number and forwards.
 */
package peldevo.vault

import androidx.compose.runtime.Composer

internal object UpgradeTitle : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * changed = 2 or 10 can skip, since both give 2 under mask 3; changed = 1 always draws.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Text("Go Premium", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
