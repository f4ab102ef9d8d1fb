// Compat layer over material-icons-extended 1.7.6: getters of the standard back icon under the
// names the first commit calls.
package navicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object BackIcon {
    @JvmStatic
    fun imageVector(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}

fun backIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
