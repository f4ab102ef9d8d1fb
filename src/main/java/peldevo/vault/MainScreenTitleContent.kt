package peldevo.vault

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Skips only when bits 0–1 of changed equal 2 and skipping is true; any other value recomposes the
 * title.
 */
internal class MainScreenTitleContent(private val isSearchVisible: MutableState<Boolean>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            // The title is hidden while the search field is shown
            if (!MainScreenEntries.isSearchVisible(isSearchVisible)) {
                Text("Tessaly Locker", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
