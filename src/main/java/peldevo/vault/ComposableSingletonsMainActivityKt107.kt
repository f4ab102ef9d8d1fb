package peldevo.vault

import functions.PaddedComposerContent
import androidx.compose.foundation.layout.Y_2
import androidx.compose.material3.O0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

internal object ComposableSingletonsMainActivityKt107 : PaddedComposerContent<Any?, Any?, Any?, Any?> {
    /**
     * The order is fixed as scope, composer, flag. Any other types throw ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        invoke(obj as Y_2, obj2 as j_2, (obj3 as Number).toInt())
        return Unit
    }

    /**
     * Bit 4 must be set and bit 0 clear. For example, i = 16 or 48 matches.
     */
    fun invoke(scope: Y_2, composer: j_2, i: Int) {
        // Skip recomposition when nothing changed
        if ((i and 0x11) == 16) {
            val composerImpl = composer as n_2
            if (composerImpl.B()) {
                composerImpl.R()
                return
            }
        }
        O0_2.b("Confirm", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
