package peldevo.vault

import androidx.compose.material3.U_2
import androidx.compose.runtime.Composer
import functions.ComposerContent
import lockicons.LockIcon

/**
 * Same body as ComposableSingletonsMainActivity140, 141, 143 and 145–147; separate objects, so
 * edits here don't reach them.
 */
object ComposableSingletonsMainActivity148 : ComposerContent<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        U_2.b(LockIcon.imageVector(), "Locked", null, 0L, composer, 48, 12)
    }
}
