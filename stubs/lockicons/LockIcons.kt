// Compat layer over material-icons-extended 1.7.6: getters of the standard lock icon under the
// names the first commit calls.
package lockicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

object LockIcon {
    @JvmStatic
    fun imageVector(): ImageVector = Icons.Filled.Lock
}

object LockIcons {
    @JvmStatic
    fun defaultLock(): ImageVector = Icons.Filled.Lock
}
