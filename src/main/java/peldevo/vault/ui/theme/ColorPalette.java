package peldevo.vault.ui.theme;

import kotlin.enums.a_2;

/**
 * Declaration order sets each constant's ordinal and its place in entries, so inserting or moving
 * one changes both.
 */
public enum ColorPalette {
   Default,
   Oceanic,
   Crimson,
   Forest,
   Royal,
   Amber;

   /**
    * Built once from values(), so it follows declaration order.
    */
   private static final v3.EntryList entries = a_2.a(values());

   public static v3.EntryList getEntries() {
      return entries;
   }
}
