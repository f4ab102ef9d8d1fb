// Compat layer over Compose ui-text (TextStyle) and material3 (Typography) for Java callers: Java cannot call
// their default-argument constructors, so these build them with the given values and library defaults elsewhere.
package peldevo.vault.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

object TextStyles {
    @JvmStatic
    @JvmName("textStyle")
    fun textStyle(fontSize: TextUnit, fontWeight: FontWeight, letterSpacing: TextUnit, lineHeight: TextUnit): TextStyle =
        TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = fontWeight,
            fontSize = fontSize,
            lineHeight = lineHeight,
            letterSpacing = letterSpacing,
        )

    @JvmStatic
    fun typography(bodyLarge: TextStyle): Typography = Typography(bodyLarge = bodyLarge)
}
