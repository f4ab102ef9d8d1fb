package peldevo.vault

import androidx.compose.material3.U_2
import androidx.compose.runtime.Composer
import functions.ComposerContent
import lockicons.LockIcon

object ComposableSingletonsMainActivity145 : ComposerContent<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            // Moves past this group's recorded content, so the output from the last composition
            // stays in place unchanged.
            composer.skipToGroupEnd()
            return
        }
        U_2.b(LockIcon.imageVector(), "Locked", null, 0L, composer, 48, 12)
    }
}
