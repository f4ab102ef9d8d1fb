package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer

object SubscribeLabel : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Unlike the plain labels, this passes the style read via
        // composer.consume(LocalTypography), so the text follows whatever value is provided there.
        Text("Subscribe on store.example", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.consume(LocalTypography).titleMedium, composer, 6, 0, 65534);
    }
}
