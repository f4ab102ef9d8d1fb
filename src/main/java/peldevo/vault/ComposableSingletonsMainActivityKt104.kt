package peldevo.vault

import functions.ComposerContent
import androidx.compose.material3.O0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

internal object ComposableSingletonsMainActivityKt104 : ComposerContent<Any?, Any?, Any?> {
    /**
     * Throws ClassCastException unless given a j_2 and a Number. The flag is truncated to Int.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as j_2, (o1 as Number).toInt())
        return Unit
    }

    /**
     * Only bits 0 and 1 matter. For example, changed = 18 gives 18 and 3 = 2.
     */
    fun invoke(composer: j_2, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 3) == 2) {
            val composerImpl = composer as n_2
            if (composerImpl.B()) {
                composerImpl.R()
                return
            }
        }
        O0_2.b("New Password (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
