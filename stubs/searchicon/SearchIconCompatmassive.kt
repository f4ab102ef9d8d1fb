// Compat layer over material-icons (androidx.compose.material.icons): the icon holder the
// Massive Vault blocks call for their "Search" icon.
package searchicon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

object SearchIcon {
    fun vector(): ImageVector = Icons.Filled.Search
}
