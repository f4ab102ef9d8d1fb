// Compat layer over Compose ui 1.7.6 focus: the R8-renamed focus requester and its modifier.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

typealias n_2 = FocusRequester

object b_2 {
    /** `Modifier.focusRequester(focusRequester)`. */
    @JvmStatic
    fun k(focusRequester: FocusRequester): Modifier = Modifier.focusRequester(focusRequester)
}
