// Compat layer over material-icons-extended 1.7.6: the settings icon under the name the first
// commit calls.
package settingsicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

object SettingsIcons {
    @JvmStatic
    fun settings(): ImageVector = Icons.Filled.Settings
}
