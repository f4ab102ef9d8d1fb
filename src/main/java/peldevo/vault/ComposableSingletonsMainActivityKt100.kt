package peldevo.vault

import functions.PaddedComposerContent
import androidx.compose.foundation.layout.Y_2
import androidx.compose.material3.O0_2
import androidx.compose.material3.v_2
import androidx.compose.material3.w_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

internal object ComposableSingletonsMainActivityKt100 : PaddedComposerContent<Any?, Any?, Any?, Any?> {
    /**
     * Throws ClassCastException unless the arguments are Y_2, j_2 and a Number, in that order.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        invoke(obj as Y_2, obj2 as j_2, (obj3 as Number).toInt())
        return Unit
    }

    /**
     * Mask 0x11 keeps bits 0 and 4. For example, i = 16 matches, while 17 or 0 does not.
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
        // The final mask is 131066, which is 131070 minus 4. The third argument is also the only
        // one set here.
        O0_2.b("Delete Lockbox", null, ((composer as n_2).k(w_2.a) as v_2).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
    }
}
