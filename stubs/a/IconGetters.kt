// Compat layer over material-icons-extended 1.7.6: R8-renamed getters of standard material icons.
package a

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun C(): ImageVector = Icons.Filled.Add

    @JvmStatic
    fun I(): ImageVector = Icons.Filled.Lock
}
