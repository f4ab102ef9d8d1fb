package peldevo.vault

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * Decodes the image bytes with the platform decoder, once per byte array. Bytes the decoder
 * cannot read give an empty painter instead of an image.
 */
@Composable
fun rememberImagePainter(data: ByteArray): Painter = remember(data) {
    BitmapFactory.decodeByteArray(data, 0, data.size)
        ?.let { BitmapPainter(it.asImageBitmap()) }
        ?: ColorPainter(Color.Transparent)
}
