/*
 * Renders the fixed title "Account Status" as a composable block that takes no parameters.
 */
package peldevo.vault

import androidx.compose.runtime.Composer

object AccountStatusTitle : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when changed masked by 3 equals 2, e.g. 2 skips but 3 renders.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Text("Account Status", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }
}
