// Compat layer over material-icons (androidx.compose.material.icons): the icon holder the
// Massive Vault blocks call for their "Close" icon.
package closeicon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

object CloseIcon {
    fun vector(): ImageVector = Icons.Filled.Close
}
