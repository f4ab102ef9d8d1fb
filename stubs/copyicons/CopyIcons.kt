// Compat layer over material-icons-extended 1.7.6: the copy icon under the name the first commit
// calls.
package copyicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.ui.graphics.vector.ImageVector

object CopyIcons {
    @JvmStatic
    fun copyIcon(): ImageVector = Icons.Filled.ContentCopy
}
