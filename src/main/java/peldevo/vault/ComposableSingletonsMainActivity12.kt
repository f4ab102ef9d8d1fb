package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.U0_2
import androidx.compose.material3.V0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

object ComposableSingletonsMainActivity12 : (RowScope, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Unlike the plain labels, this passes the style read via composer.consume(V0_2.a), so the
        // text follows whatever value is provided there.
        Text("Subscribe on store.example", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(V0_2.a) as U0_2).h, composer, 6, 0, 65534);
    }
}
