package peldevo.vault

import androidx.compose.runtime.Composer

internal object ChangeLockOptionalPasswordLabel : (Any?, Any?) -> Any? {
    /**
     * Throws ClassCastException unless given a Composer and a Number. The flag is truncated to Int.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * Only bits 0 and 1 matter. For example, changed = 18 gives 18 and 3 = 2.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Text("New Password (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
