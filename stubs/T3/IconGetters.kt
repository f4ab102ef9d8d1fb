// Compat layer over material-icons-extended 1.7.6: R8-renamed getters of standard material icons.
package T3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Timer
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmStatic
    fun o(): ImageVector = Icons.Filled.Delete

    @JvmStatic
    fun p(): ImageVector = Icons.Filled.Fingerprint
}

object l_2 {
    @JvmStatic
    fun q(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    fun t(): ImageVector = Icons.Filled.MoreVert

    @JvmStatic
    fun v(): ImageVector = Icons.Filled.Timer
}
