/*
 * Shows the constant text "New Password" through a singleton lambda; only the typed invoke does
 * the drawing.
 */
package peldevo.vault

import androidx.compose.runtime.Composer

internal object ChangeLockPasswordLabel : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 3) == 2) {
            // Reached only when changed and 3 is 2, e.g. changed = 6. With changed = 0 or 3 the
            // text is drawn every time.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Text("New Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
