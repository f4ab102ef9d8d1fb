package peldevo.vault.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import units.TextStyles;
import units.TextUnits;

public final class TypeKt {
   private static final Typography Typography;

   static {
      FontWeight fontWeight = FontWeight.Companion.getNormal();
      long fontSize = TextUnits.ofInt(16);
      // A line height of 24 over a font size of 16 gives 1.5 times spacing.
      long lineHeight = TextUnits.ofInt(24);
      long letterSpacing = TextUnits.ofDouble((double)0.5F);
      // The trailing int arguments are bitmasks of the parameters left at their defaults.
      TextStyle textStyle = TextStyles.textStyle(fontSize, fontWeight, letterSpacing, lineHeight);
      // Only this one style is supplied. Every other style in the Typography keeps its library
      // default, so text in those styles ignores the settings above.
      Typography = TextStyles.typography(textStyle);
   }

   public static final Typography getTypography() {
      return Typography;
   }
}
