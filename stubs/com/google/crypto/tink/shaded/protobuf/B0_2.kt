// Compat layer over Compose ui 1.7.6 and material-icons-extended 1.7.6: the R8 holder of static
// state the first commit reads under this name (caches of hand-built icons, the Security icon and
// the painter of decrypted image bytes). It has no relation to Tink.
package com.google.crypto.tink.shaded.protobuf

import android.graphics.BitmapFactory
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Security
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.rawValue

object B0_2 {
    /** The "Filled.Logout" icon once built. */
    @JvmField
    var j: ImageVector? = null

    /** The "Filled.Bookmark" icon once built. */
    @JvmField
    var g_2: ImageVector? = null

    /** The "Filled.FilterList" icon once built. */
    @JvmField
    var i: ImageVector? = null

    @JvmStatic
    fun t(): ImageVector = Icons.Filled.Security

    /** A painter of the image encoded in [bytes], decoded once per byte array. */
    @JvmStatic
    fun C(bytes: ByteArray, composer: Composer): Painter = composer.rawValue {
        remember(bytes) { BitmapPainter(BitmapFactory.decodeByteArray(bytes, 0, bytes.size).asImageBitmap()) }
    }
}
