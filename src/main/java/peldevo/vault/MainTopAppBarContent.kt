package peldevo.vault

import androidx.compose.foundation.layout.Y_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.MutableState

/**
 * Each composition draws one of two layouts: the search, tools and settings buttons, or the search
 * field with a trailing clear button.
 */
internal class MainTopAppBarContent(
    private val focusRequester: androidx.compose.ui.focus.n_2,
    private val searchQuery: String,
    private val onSearchQueryChange: (String) -> Unit,
    private val onToolsClick: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val isSearchVisible: MutableState<Boolean>
) : (Y_2, androidx.compose.runtime.j_2, Int) -> Unit {
    override fun invoke(actionsScope: Y_2, composer: androidx.compose.runtime.j_2, changed: Int) {
        // Example: changed = 16 gives 16 and 17 = 16, so the method skips only if B() is true.
        // With changed = 17 it never skips.
        if ((changed and 17) != 16 || !(composer as androidx.compose.runtime.n_2).B()) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (!MainActivityKt.`MainScreen$lambda$13`(isSearchVisible)) {
                composerImpl.W(-1634942635)
                composerImpl.W(-2130948542)
                var onShowSearch: Any? = composerImpl.L()
                // Built once and never rebuilt, so isSearchVisible must stay the same state for
                // this position.
                if (onShowSearch === androidx.compose.runtime.i_2.a) {
                    onShowSearch = { showSearch(isSearchVisible) }
                    composerImpl.g0(onShowSearch)
                }
                composerImpl.p(false)
                val ui = `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda_24$app_release`()
                androidx.compose.material3.d_2.f(onShowSearch as () -> Unit, null, false, null, null, ui, composerImpl, 196614, 30)
                // Tools and settings callbacks are passed straight through, so each composition
                // uses the current ones.
                androidx.compose.material3.d_2.f(onToolsClick, null, false, null, null, `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda_25$app_release`(), composerImpl, 196608, 30)
                androidx.compose.material3.d_2.f(onSettingsClick, null, false, null, null, `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda_26$app_release`(), composerImpl, 196608, 30)
                composerImpl.p(false)
            } else {
                composerImpl.W(-1636459217)
                // focusRequester is attached only while the search field is shown.
                val focusModifier = androidx.compose.ui.focus.b_2.k(focusRequester)
                var fieldModifier = androidx.compose.foundation.layout.a0_2.c(focusModifier, 1f)
                fieldModifier = androidx.compose.foundation.layout.b_2.x(fieldModifier, 0.0f, 0.0f, 8f, 11)
                val str = searchQuery
                val valueConsumer = onSearchQueryChange
                val ui2 = `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda_22$app_release`()
                // A new SearchFieldContent is created on every composition of this branch and
                // wrapped by h_2.d under key 1105165900.
                val searchFieldContent = SearchFieldContent(onSearchQueryChange, isSearchVisible)
                i0_2.a(
                    str,
                    valueConsumer,
                    fieldModifier,
                    false,
                    false,
                    null,
                    null,
                    ui2,
                    null,
                    androidx.compose.runtime.internal.h_2.d(1105165900, searchFieldContent, composerImpl),
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composerImpl,
                    817889280,
                    12582912,
                    0,
                    8256888
                )
                composerImpl.p(false)
            }
        } else {
            (composer as androidx.compose.runtime.n_2).R()
        }
    }

    companion object {
        /**
         * Only opens search. Closing goes through SearchFieldContent.clearSearch, which also
         * empties the query.
         */
        fun showSearch(visible: MutableState<Boolean>) = MainActivityKt.`MainScreen$lambda$14`(visible, true)
    }
}
