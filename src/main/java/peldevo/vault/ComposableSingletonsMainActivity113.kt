package peldevo.vault

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import icons.BackArrowIcon

object ComposableSingletonsMainActivity113 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The "Back" description is the only label for this icon, read by accessibility services.
        Icon(BackArrowIcon.imageVector(), "Back", null, 0L, composer, 48, 12)
    }
}
