package peldevo.vault

import functions.ComposerContent
import androidx.compose.material3.O0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

internal object ComposableSingletonsMainActivityKt101 : ComposerContent<Any?, Any?, Any?> {
    /**
     * The boxed flag may be any Number and is truncated to Int. Other argument types throw
     * ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as j_2, (o1 as Number).toInt())
        return Unit
    }

    /**
     * The test reads the two lowest bits. For example, changed = 10 gives 10 and 3 = 2.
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
        O0_2.b("New Protection Method", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
