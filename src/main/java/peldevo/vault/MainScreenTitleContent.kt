package peldevo.vault

import androidx.compose.material3.O0_2
import androidx.compose.runtime.MutableState

/**
 * Skips only when bits 0–1 of changed equal 2 and B() is true; any other value recomposes the
 * title.
 */
internal class MainScreenTitleContent(private val isSearchVisible: MutableState<Boolean>) : (androidx.compose.runtime.j_2, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        if ((changed and 3) != 2 || !(composer as androidx.compose.runtime.n_2).B()) {
            // The title is hidden while the search field is shown
            if (!MainActivityKt.`MainScreen$lambda$13`(isSearchVisible)) {
                O0_2.b("Tessaly Locker", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
        } else {
            (composer as androidx.compose.runtime.n_2).R()
        }
    }
}
