// Compat layer over material-icons-extended 1.7.6: the overflow menu icon under the name the first
// commit calls.
package menuicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

object MenuIcons {
    @JvmStatic
    fun moreIcon(): ImageVector = Icons.Filled.MoreVert
}
