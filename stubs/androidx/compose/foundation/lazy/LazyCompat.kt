// Compat layer over Compose foundation 1.7.6 lazy lists: the R8-renamed names the first commit
// uses (LazyColumn, the list and item scopes, the list state) hand on to the real API.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.isDefault
import androidx.compose.ui.raw
import androidx.compose.ui.unit.Dp

/** Receiver of LazyColumn content. */
typealias m_2 = LazyListScope

/** The list scope as its content implementation is cast to. */
typealias g = LazyListScope

/** Receiver of item content. */
typealias b_2 = LazyItemScope

typealias q_2 = LazyListState

/** `LazyColumn`. */
object a_2 {
    /**
     * The renamed call carries a later Compose's parameter list, with `overscrollEffect` before
     * `content`; Compose 1.7.6 has no such parameter, so it is dropped and the list draws the
     * platform's default overscroll.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: Any?,
        content: (LazyListScope) -> Unit,
        composer: Composer,
        changed: Int,
        default: Int
    ) = composer.raw {
        val isReversed = if (default.isDefault(3)) false else reverseLayout
        LazyColumn(
            modifier = if (default.isDefault(0)) Modifier else modifier!!,
            state = if (default.isDefault(1)) rememberLazyListState() else state!!,
            contentPadding = if (default.isDefault(2)) PaddingValues(Dp(0f)) else contentPadding!!,
            reverseLayout = isReversed,
            verticalArrangement = if (default.isDefault(4)) {
                if (!isReversed) Arrangement.Top else Arrangement.Bottom
            } else {
                verticalArrangement!!
            },
            horizontalAlignment = if (default.isDefault(5)) Alignment.Start else horizontalAlignment!!,
            flingBehavior = if (default.isDefault(6)) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            userScrollEnabled = if (default.isDefault(7)) true else userScrollEnabled,
            content = content
        )
    }
}
