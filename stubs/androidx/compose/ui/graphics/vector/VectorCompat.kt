// Compat layer over Compose ui 1.7.6 vector graphics: the R8-renamed ImageVector, its builder (as
// `materialIcon`/`materialPath` of material-icons use it) and path nodes.
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.Dp

typealias e_2 = ImageVector

typealias k_2 = PathNode.MoveTo

typealias j_2 = PathNode.LineTo

typealias p_2 = PathNode.RelativeLineTo

/** `PathNode.Close`. */
object g {
    @JvmField
    val b: PathNode = PathNode.Close
}

/** `EmptyPath`. */
object y_2 {
    @JvmField
    val a: List<PathNode> = EmptyPath
}

/** A 24dp material icon under construction: `materialIcon(name)`; [b] builds it. */
class d_2(name: String) {
    private val builder = ImageVector.Builder(
        name = name,
        defaultWidth = Dp(24f),
        defaultHeight = Dp(24f),
        viewportWidth = 24f,
        viewportHeight = 24f
    )

    fun b(): ImageVector = builder.build()

    companion object {
        /** One `materialPath` of the icon: [nodes] filled with [fill]. */
        @JvmStatic
        fun a(icon: d_2, nodes: List<*>, fill: Brush) {
            icon.builder.addPath(
                pathData = nodes as List<PathNode>,
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = fill,
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f
            )
        }
    }
}
