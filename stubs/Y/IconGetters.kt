// Compat layer over material-icons-extended 1.7.6: an R8-renamed getter of a standard material icon.
package Y

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmStatic
    fun q(): ImageVector = Icons.AutoMirrored.Filled.Login
}
