// Compat layer over material-icons-extended 1.7.6: getters of standard material icons under the
// names the first commit calls, and the caches of the icons it builds by hand.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Password
import androidx.compose.material.icons.filled.Policy
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Storage
import androidx.compose.ui.graphics.vector.ImageVector

object NavigationIcons {
    @JvmStatic
    fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    @JvmStatic
    fun backArrow(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}

object BackArrowIcon {
    @JvmStatic
    fun imageVector(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}

object ActionIcons {
    @JvmStatic
    fun clear(): ImageVector = Icons.Filled.Delete

    /** The "Filled.Send" icon once built. */
    @JvmStatic
    var send: ImageVector? = null
}

object BiometricIcons {
    @JvmStatic
    fun unlock(): ImageVector = Icons.Filled.Fingerprint
}

object PrivacyPolicyIcon {
    @JvmStatic
    fun imageVector(): ImageVector = Icons.Filled.Policy
}

object VaultIcons {
    @JvmStatic
    fun premium(): ImageVector = Icons.Filled.Star
}

object VectorIcons {
    @JvmStatic
    fun passwordLock(): ImageVector = Icons.Filled.Password

    /** The "Filled.BookmarkBorder" icon once built. */
    @JvmStatic
    var bookmarkBorder: ImageVector? = null
}

fun lockIcon(): ImageVector = Icons.Filled.Lock

fun databaseIcon(): ImageVector = Icons.Filled.Storage
