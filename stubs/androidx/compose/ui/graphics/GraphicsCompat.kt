// Compat layer over Compose ui-graphics 1.7.6: the R8-renamed Color, SolidColor and RectangleShape.
package androidx.compose.ui.graphics

typealias r_2 = Color

typealias O_2 = SolidColor

object x_2 {
    @JvmField
    val a: Shape = RectangleShape
}
