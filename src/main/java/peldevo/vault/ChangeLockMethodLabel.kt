/*
 * Renders the fixed label "New Protection Method" from a singleton lambda whose untyped invoke
 * casts its arguments and forwards them.
 */
package peldevo.vault

import androidx.compose.runtime.Composer

internal object ChangeLockMethodLabel : (Any?, Any?) -> Any? {
    /**
     * A null or wrongly typed argument makes a cast throw; otherwise the result is always Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Text("New Protection Method", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
