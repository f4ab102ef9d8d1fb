// Compat layer over Compose foundation 1.7.6: the R8-renamed names the first commit calls
// (background, verticalScroll, rememberScrollState, Image) hand on to the real API.
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.isDefault
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.raw
import androidx.compose.ui.rawColor
import androidx.compose.ui.rawValue

object g {
    /** `background(color, shape)`. */
    @JvmStatic
    fun e(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(rawColor(color), shape)

    /** `verticalScroll(state)`. */
    @JvmStatic
    fun u(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** `rememberScrollState()`. */
    @JvmStatic
    fun r(composer: Composer): ScrollState = composer.rawValue { rememberScrollState() }

    /** `Image(painter, contentDescription, ...)`; a set bit i of [default] gives argument i its default. */
    @JvmStatic
    fun c(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        default: Int
    ) = composer.raw {
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = if (default.isDefault(2)) Modifier else modifier!!,
            alignment = if (default.isDefault(3)) Alignment.Center else alignment!!,
            contentScale = if (default.isDefault(4)) ContentScale.Fit else contentScale!!,
            alpha = if (default.isDefault(5)) DefaultAlpha else alpha,
            colorFilter = if (default.isDefault(6)) null else colorFilter
        )
    }
}
