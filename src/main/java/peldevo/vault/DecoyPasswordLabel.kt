package peldevo.vault

import androidx.compose.runtime.Composer

internal object DecoyPasswordLabel : (Any?, Any?) -> Any? {
    /**
     * Throws ClassCastException unless given a Composer and a Number, which is truncated to Int.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * For example, changed = 2 gives 2 and 3 = 2, while changed = 3 never takes the branch.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Text("Enter Decoy Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
