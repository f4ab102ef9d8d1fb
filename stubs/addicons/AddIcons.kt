// Compat layer over material-icons-extended 1.7.6: the add icon under the names the first commit
// calls.
package addicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

object AddIcons {
    @JvmStatic
    fun add(): ImageVector = Icons.Filled.Add

    @JvmStatic
    fun addIcon(): ImageVector = Icons.Filled.Add
}
