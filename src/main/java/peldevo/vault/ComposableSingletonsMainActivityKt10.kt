package peldevo.vault

import functions.ComposerContent
import androidx.compose.material3.O0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

internal object ComposableSingletonsMainActivityKt10 : ComposerContent<Any?, Any?, Any?> {
    /**
     * The casts throw ClassCastException on the wrong argument types. A Long or Double flag is
     * truncated by toInt.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as j_2, (o1 as Number).toInt())
        return Unit
    }

    /**
     * changed = 2 or 6 reaches the early-return branch, while 1, 3 or 0 always renders the text.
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
        O0_2.b("Go Premium", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
