// Compat layer over material-icons-extended 1.7.6: an R8-renamed getter of a standard material icon.
package v

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Password
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmStatic
    fun l(): ImageVector = Icons.Filled.Password
}
