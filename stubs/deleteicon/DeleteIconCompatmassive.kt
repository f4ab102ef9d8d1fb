// Compat layer over material-icons (androidx.compose.material.icons): the icon holder the
// Massive Vault blocks call for their "Delete" icon.
package deleteicon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.graphics.vector.ImageVector

object DeleteIcon {
    fun vector(): ImageVector = Icons.Filled.Delete
}
