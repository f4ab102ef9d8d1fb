package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composer

/**
 * Same body as PremiumFeaturesBackIcon and LoginBackIcon; each object is separate, so edits here
 * don't reach them.
 */
object IntrusionDetectionBackIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", null, 0L, composer, 48, 12)
    }
}
