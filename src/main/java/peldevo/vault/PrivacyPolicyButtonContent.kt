/*
 * Draws a policy icon, an 8 dp gap and the "Privacy Policy" text into the caller's row, using the
 * caller's composer.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Policy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PrivacyPolicyButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skips only when the masked flags equal 16 and the composer is skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // No content description: the text that follows names the button.
        Icon(Icons.Filled.Policy, null, null, 0L, composer, 48, 12)
        Spacer(Modifier.width(8.dp), composer, 0)
        Text("Privacy Policy", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
