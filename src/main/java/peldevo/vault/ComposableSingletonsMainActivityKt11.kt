package peldevo.vault

import functions.ComposerContent
import icons.NavigationIcons
import androidx.compose.material3.U_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

internal object ComposableSingletonsMainActivityKt11 : ComposerContent<Any?, Any?, Any?> {
    /**
     * The casts throw ClassCastException for wrong types. The flag accepts any Number.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as j_2, (o1 as Number).toInt())
        return Unit
    }

    /**
     * For example, changed = 6 gives 6 and 3 = 2. A value with bit 0 set never matches.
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
        U_2.b(NavigationIcons.backArrow(), "Back", null, 0L, composer, 48, 12)
    }
}
