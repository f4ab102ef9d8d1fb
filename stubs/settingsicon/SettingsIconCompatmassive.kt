// Compat layer over material-icons (androidx.compose.material.icons): the icon holder the
// Massive Vault blocks call for their "Settings" icon.
package settingsicon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

object SettingsIcon {
    fun vector(): ImageVector = Icons.Filled.Settings
}
