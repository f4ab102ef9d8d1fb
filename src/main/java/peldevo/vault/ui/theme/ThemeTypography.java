/*
 * Builds one Material 3 Typography when the class loads, from a single text style, and hands it
 * out through getTypography.
 */
package peldevo.vault.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public final class ThemeTypography {
   private static final Typography Typography;

   static {
      FontWeight fontWeight = FontWeight.Companion.getNormal();
      long fontSize = TextUnitKt.getSp(16);
      long lineHeight = TextUnitKt.getSp(24);
      // The values are 16 sp font size, 24 sp line height and 0.5 sp letter spacing, each carried
      // as a packed long.
      long letterSpacing = TextUnitKt.getSp((double)0.5F);
      TextStyle textStyle = TextStyles.textStyle(fontSize, fontWeight, letterSpacing, lineHeight);
      // Every caller of getTypography receives this same instance.
      Typography = TextStyles.typography(textStyle);
   }

   public static final Typography getTypography() {
      return Typography;
   }
}
