// Compat layer over Compose foundation-layout 1.7.6: the R8-renamed names the first commit calls
// (size and padding modifiers, Spacer, Arrangement, the Row/Column/Box measure policies, layout
// scopes) hand on to the real API.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.isDefault
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.raw
import androidx.compose.ui.rawValue
import androidx.compose.ui.unit.Dp

/** Scaffold content padding. */
typealias Q_2 = PaddingValues

/** Receiver of row content (TopAppBar actions, button labels). */
typealias Y_2 = RowScope

/** Receiver of column content (Card, DropdownMenu). */
typealias q_2 = ColumnScope

/** `PaddingValues(start, top, end, bottom)`, each in dp. */
fun S_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

/** Size modifiers. */
object a0_2 {
    /** `Modifier.fillMaxSize()`. */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** `fillMaxWidth(fraction)`. */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic
    fun k(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic
    fun o(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /** `defaultMinSize(minWidth, minHeight)`; a set bit of [default] leaves that side unspecified. */
    @JvmStatic
    fun b(modifier: Modifier, minWidth: Float, minHeight: Float, default: Int): Modifier = modifier.defaultMinSize(
        minWidth = if (default.isDefault(0)) Dp.Unspecified else Dp(minWidth),
        minHeight = if (default.isDefault(1)) Dp.Unspecified else Dp(minHeight)
    )
}

/** Padding modifiers and `Spacer`. */
object b_2 {
    /** `Spacer(modifier)`. */
    @JvmStatic
    fun f(composer: Composer, modifier: Modifier) = composer.raw { Spacer(modifier) }

    @JvmStatic
    fun s(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    @JvmStatic
    fun t(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** `padding(horizontal, vertical)`; a set bit of [default] gives that side 0.dp. */
    @JvmStatic
    fun v(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier = modifier.padding(
        horizontal = if (default.isDefault(0)) Dp(0f) else Dp(horizontal),
        vertical = if (default.isDefault(1)) Dp(0f) else Dp(vertical)
    )

    /**
     * `padding(start, top, end, bottom)`; a set bit of [default] gives that side 0.dp. The renamed
     * form passes no bottom value, so bottom is always its default.
     */
    @JvmStatic
    fun x(modifier: Modifier, start: Float, top: Float, end: Float, default: Int): Modifier = modifier.padding(
        start = if (default.isDefault(0)) Dp(0f) else Dp(start),
        top = if (default.isDefault(1)) Dp(0f) else Dp(top),
        end = if (default.isDefault(2)) Dp(0f) else Dp(end),
        bottom = Dp(0f)
    )
}

/** `Arrangement`. */
object h_2 {
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val b: Arrangement.Horizontal = Arrangement.End

    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val e: Arrangement.HorizontalOrVertical = Arrangement.Center

    /** `Arrangement.spacedBy(space.dp)`. */
    @JvmStatic
    fun h(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}

/** The measure policy of an inlined `Column`. */
object o_2 {
    @JvmStatic
    fun a(
        verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal,
        composer: Composer,
        changed: Int
    ): MeasurePolicy = composer.rawValue { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}

/** The measure policy of an inlined `Row`. */
object W_2 {
    @JvmStatic
    fun a(
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        composer: Composer,
        changed: Int
    ): MeasurePolicy = composer.rawValue { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}

/** The measure policy of an inlined `Box`. */
object l_2 {
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** The scope of an inlined `Box`. */
object n_2 {
    @JvmField
    val b: BoxScope = BoxScopeInstance
}

/** The factory that `Modifier.navigationBarsPadding()` hands to `composed`. */
fun `WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1`(): @Composable Modifier.() -> Modifier =
    { windowInsetsPadding(WindowInsets.navigationBars) }
