// Compat layer over Compose ui 1.7.6 vector graphics: the R8-renamed PathBuilder the first commit
// draws its hand-built icon paths with (the package name is R8's; no camera library is involved).
package androidx.camera.core.impl

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class N_2(@Suppress("UNUSED_PARAMETER") i: Int) {
    private val builder = PathBuilder()

    /** The nodes added so far. */
    val a: List<PathNode> get() = builder.nodes

    fun m(x: Float, y: Float) { builder.moveTo(x, y) }

    fun k(x: Float, y: Float) { builder.lineTo(x, y) }

    fun l(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }

    fun i(x: Float) { builder.horizontalLineTo(x) }

    fun j(dx: Float) { builder.horizontalLineToRelative(dx) }

    fun q(y: Float) { builder.verticalLineTo(y) }

    fun r(dy: Float) { builder.verticalLineToRelative(dy) }

    fun g(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }

    fun d() { builder.close() }
}
