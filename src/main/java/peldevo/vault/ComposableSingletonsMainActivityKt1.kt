package peldevo.vault

import functions.ComposerContent
import androidx.compose.material3.O0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

internal object ComposableSingletonsMainActivityKt1 : ComposerContent<Any?, Any?, Any?> {
    /**
     * Throws ClassCastException unless given a j_2 and a Number. Any Number type is accepted and
     * truncated to Int.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as j_2, (o1 as Number).toInt())
        return Unit
    }

    /**
     * Only the low two bits are tested. For example, changed = 6 gives 6 and 3 = 2.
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
        O0_2.b("Tools & Features", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
