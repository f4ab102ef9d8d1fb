package peldevo.vault

import functions.PaddedComposerContent
import androidx.compose.foundation.layout.Y_2
import androidx.compose.material3.O0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

internal object ComposableSingletonsMainActivityKt110 : PaddedComposerContent<Any?, Any?, Any?, Any?> {
    /**
     * Casts to Y_2, j_2 and Number throw ClassCastException on any other argument types.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        invoke(obj as Y_2, obj2 as j_2, (obj3 as Number).toInt())
        return Unit
    }

    /**
     * 0x11 keeps bits 0 and 4. For example, i = 17 gives 17 and fails, while 16 passes.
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
        O0_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
