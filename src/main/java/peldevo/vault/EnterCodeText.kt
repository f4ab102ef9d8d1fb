/*
 * Renders the fixed prompt "Enter Code" as a composable block that takes no parameters.
 */
package peldevo.vault

import androidx.compose.runtime.Composer

object EnterCodeText : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            // The mask 3 keeps bits 0 and 1, so changed = 2 skips here while 3 renders.
            composer.skipToGroupEnd()
            return
        }
        Text(
            "Enter Code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 6, 0, 131070
        )
    }
}
