package peldevo.vault

import androidx.compose.runtime.MutableState

internal class SearchFieldContent(
    private val onSearchQueryChange: (String) -> Unit,
    private val isSearchVisible: MutableState<Boolean>
) : (androidx.compose.runtime.j_2, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        if ((changed and 3) != 2 || !(composer as androidx.compose.runtime.n_2).B()) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            composerImpl.W(1903782797)
            // onClear is rebuilt when g(onSearchQueryChange) is true or the slot is empty. A
            // change to isSearchVisible alone does not rebuild it.
            val a = composerImpl.g(onSearchQueryChange)
            val onSearchQueryChange = onSearchQueryChange
            val isSearchVisible = isSearchVisible
            var onClear: Any? = composerImpl.L()
            if (a || onClear === androidx.compose.runtime.i_2.a) {
                onClear = { clearSearch(onSearchQueryChange, isSearchVisible) }
                composerImpl.g0(onClear)
            }
            composerImpl.p(false)
            androidx.compose.material3.d_2.f(
                onClear as () -> Unit,
                null,
                false,
                null,
                null,
                `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda_23$app_release`(),
                composerImpl,
                196608,
                30
            )
        } else {
            (composer as androidx.compose.runtime.n_2).R()
        }
    }

    companion object {
        // Empties the query and closes the search field
        fun clearSearch(queryChange: (String) -> Unit, visible: MutableState<Boolean>) {
            // The query is cleared before the field is hidden, so the listener receives "" while
            // search is still marked visible.
            queryChange("")
            MainActivityKt.`MainScreen$lambda$14`(visible, false)
        }
    }
}
