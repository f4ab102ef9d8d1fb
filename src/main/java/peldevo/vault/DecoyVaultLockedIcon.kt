package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composer

/**
 * Same body as IntrusionDetectionLockedIcon, IntruderSelfieLockedIcon, MassiveVaultLockedIcon,
 * StealthModeLockedIcon, SelfDestructLockedIcon and EmergencyAlarmLockedIcon; separate objects, so
 * edits here don't reach them.
 */
object DecoyVaultLockedIcon : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Icon(Icons.Filled.Lock, "Locked", null, 0L, composer, 48, 12)
    }
}
