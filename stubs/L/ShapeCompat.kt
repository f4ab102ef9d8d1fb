// Compat layer over Compose foundation 1.7.6 shapes: the R8-renamed RoundedCornerShape(percent).
package L

import androidx.compose.foundation.shape.RoundedCornerShape

object e_2 {
    @JvmStatic
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
