/*
 * Draws the constant label "Confirm Decoy Password" from a singleton lambda. The untyped invoke
 * casts its Composer and Number arguments and forwards them.
 */
package peldevo.vault

import androidx.compose.runtime.Composer

internal object ConfirmDecoyPasswordLabel : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 3) == 2) {
            // skipToGroupEnd moves the composer past this group, keeping what it drew last time,
            // before the return.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Text("Confirm Decoy Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
