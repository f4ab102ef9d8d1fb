package peldevo.vault

import androidx.compose.runtime.Composer

internal object ToolsTitle : (Any?, Any?) -> Any? {
    /**
     * Throws ClassCastException unless given a Composer and a Number. Any Number type is accepted
     * and truncated to Int.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * Only the low two bits are tested. For example, changed = 6 gives 6 and 3 = 2.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Text("Tools & Features", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
