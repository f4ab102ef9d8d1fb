// Compat layer over Compose ui 1.7.6 and Material3 1.3.1: members that the first commit reads
// through R8-renamed names on real library objects (colour scheme and typography fields, Color,
// Alignment and other companions, button colours, scopes), declared in the callers' package, and
// raw calls of Text and Icon made with an explicit composer.
package peldevo.vault

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.asComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** `primary`, raw. */
val ColorScheme.a: Long get() = primary.value.toLong()

/** `surface`, raw. */
val ColorScheme.p: Long get() = surface.value.toLong()

/** `error`, raw. */
val ColorScheme.w: Long get() = error.value.toLong()

val Typography.f: TextStyle get() = headlineSmall

val Typography.g_2: TextStyle get() = titleLarge

val Typography.h: TextStyle get() = titleMedium

val Typography.j: TextStyle get() = bodyLarge

val Typography.k: TextStyle get() = bodyMedium

val Typography.l: TextStyle get() = bodySmall

/** The colour's raw value. */
val Color.a: Long get() = value.toLong()

/** `Color.Black`, the fill of material icon paths. */
val Color.Companion.b: Color get() = Black

/** `Color.Unspecified`, raw. */
val Color.Companion.g: Long get() = Unspecified.value.toLong()

/** `Color(color).copy(alpha = alpha)`, raw. */
fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

val Alignment.Companion.H: Alignment get() = TopStart

val Alignment.Companion.P: Alignment get() = BottomEnd

val Alignment.Companion.Q: Alignment.Vertical get() = Top

val Alignment.Companion.R: Alignment.Vertical get() = CenterVertically

val Alignment.Companion.T: Alignment.Horizontal get() = Start

val Alignment.Companion.U: Alignment.Horizontal get() = CenterHorizontally

val ContentScale.Companion.a: ContentScale get() = Crop

val FontWeight.Companion.M: FontWeight get() = Bold

/** `copy(containerColor, contentColor, disabledContainerColor, disabledContentColor)`, raw. */
fun ButtonColors.a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long) =
    copy(
        Color(containerColor.toULong()),
        Color(contentColor.toULong()),
        Color(disabledContainerColor.toULong()),
        Color(disabledContentColor.toULong())
    )

/** `hide()`. */
fun SoftwareKeyboardController.a() = hide()

/** `then(other)`. */
fun Modifier.e(other: Modifier): Modifier = then(other)

/** `Modifier.align(alignment)` in a box. */
fun BoxScope.e(alignment: Alignment): Modifier = Modifier.align(alignment)

/** `items(count, key, contentType, itemContent)`. */
fun LazyListScope.q(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any?) =
    items(count, key, contentType, itemContent.asComposable())
