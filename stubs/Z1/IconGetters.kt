// Compat layer over material-icons-extended 1.7.6: R8-renamed getters of standard material icons.
package Z1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ScreenLockPortrait
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun I(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

    @JvmStatic
    fun Q(): ImageVector = Icons.Filled.ScreenLockPortrait
}
