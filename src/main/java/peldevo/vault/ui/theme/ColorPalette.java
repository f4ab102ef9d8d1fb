/*
 * Lists the six named color palettes, with Default declared first.
 */
package peldevo.vault.ui.theme;

import kotlin.enums.EnumEntriesKt;

public enum ColorPalette {
   Default,
   Oceanic,
   Crimson,
   Forest,
   Royal,
   Amber;

   /**
    * Built once from values(), so getEntries returns one shared list in declaration order.
    */
   private static final kotlin.enums.EnumEntries<ColorPalette> entries = EnumEntriesKt.enumEntries(values());

   public static kotlin.enums.EnumEntries<ColorPalette> getEntries() {
      return entries;
   }
}
