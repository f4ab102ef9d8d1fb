package peldevo.vault

import androidx.compose.material3.U_2
import androidx.compose.runtime.Composer
import functions.ComposerContent
import navicons.BackIcon

/**
 * Same body as ComposableSingletonsMainActivity138 and 16; each object is separate, so edits here
 * don't reach them.
 */
object ComposableSingletonsMainActivity139 : ComposerContent<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        U_2.b(BackIcon.imageVector(), "Back", null, 0L, composer, 48, 12)
    }
}
