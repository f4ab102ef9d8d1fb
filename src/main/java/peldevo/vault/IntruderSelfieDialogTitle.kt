/*
 * Renders the fixed title "Enable Intruder Selfie?" from a singleton lambda. The untyped invoke
 * casts its arguments and forwards them to the typed one.
 */
package peldevo.vault

import androidx.compose.runtime.Composer

internal object IntruderSelfieDialogTitle : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // toInt truncates any Number before the mask check, e.g. 2.9 becomes 2.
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
        Text("Enable Intruder Selfie?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
