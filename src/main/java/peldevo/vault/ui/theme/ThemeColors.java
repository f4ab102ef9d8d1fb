/*
 * Builds a fixed table of Compose colour values for six palettes and hands them out through static
 * getters. The static initializer runs once, on the first use of the class. It fills each private
 * field by passing a 0xAARRGGBB literal to Compose's Color function and keeping the packed long
 * that comes back. Nothing writes to the fields afterwards, so the values never change and no call
 * order is needed. Every field has exactly one getter that returns it as is, and no method takes a
 * mode or a palette, so the caller picks the Light or Dark getter of a role itself.
 */
package peldevo.vault.ui.theme;

/**
 * Holds six named palettes (Twilight, Oceanic, Crimson, Forest, Royal, Amber), each with a Light
 * and a Dark set of role colours. Every value is fixed when the class loads, and each getter
 * returns the same value on every call.
 */
public final class ThemeColors {
   /**
    * Each field holds the packed long that Compose's Color(long) returns, not the 0xAARRGGBB
    * number written in the static block. Pass these longs where a Compose Color value is expected.
    * Wrapping one in Color(long) again keeps only its low 32 bits, which are zero, and so gives
    * transparent black.
    */
   private static final long AmberBackgroundDark;
   /**
    * Fields are listed alphabetically, palette first and role second, so a role's Dark and Light
    * fields sit side by side. The static block instead assigns them palette by palette, with the
    * Light set before the Dark one. The two orders are independent because no assignment reads
    * another field, so a new field can go anywhere in either list without affecting the rest.
    * Amber's group holds 20 fields, one Light and one Dark for each of ten roles.
    */
   private static final long AmberBackgroundLight;
   private static final long AmberOnBackgroundDark;
   private static final long AmberOnBackgroundLight;
   private static final long AmberOnPrimaryDark;
   private static final long AmberOnPrimaryLight;
   /**
    * Within one palette and mode, OnSurface always gets the same literal as OnBackground in the
    * static block. For Amber that is 4280163094 in light mode and 4293583321 in dark mode.
    * Changing only one of a pair makes the two roles differ.
    */
   private static final long AmberOnSurfaceDark;
   private static final long AmberOnSurfaceLight;
   private static final long AmberOnSurfaceVariantDark;
   private static final long AmberOnSurfaceVariantLight;
   private static final long AmberPrimaryDark;
   private static final long AmberPrimaryLight;
   private static final long AmberSecondaryDark;
   private static final long AmberSecondaryLight;
   private static final long AmberSurfaceDark;
   private static final long AmberSurfaceLight;
   private static final long AmberSurfaceVariantDark;
   private static final long AmberSurfaceVariantLight;
   private static final long AmberTertiaryDark;
   private static final long AmberTertiaryLight;
   /**
    * Crimson's 20 fields follow. Crimson shares its light Background, Surface and OnPrimary
    * literals with Amber. In the dark set, none of Crimson's ten values matches the Amber value
    * for the same role.
    */
   private static final long CrimsonBackgroundDark;
   private static final long CrimsonBackgroundLight;
   private static final long CrimsonOnBackgroundDark;
   private static final long CrimsonOnBackgroundLight;
   private static final long CrimsonOnPrimaryDark;
   private static final long CrimsonOnPrimaryLight;
   private static final long CrimsonOnSurfaceDark;
   private static final long CrimsonOnSurfaceLight;
   private static final long CrimsonOnSurfaceVariantDark;
   private static final long CrimsonOnSurfaceVariantLight;
   private static final long CrimsonPrimaryDark;
   private static final long CrimsonPrimaryLight;
   private static final long CrimsonSecondaryDark;
   private static final long CrimsonSecondaryLight;
   private static final long CrimsonSurfaceDark;
   private static final long CrimsonSurfaceLight;
   private static final long CrimsonSurfaceVariantDark;
   private static final long CrimsonSurfaceVariantLight;
   private static final long CrimsonTertiaryDark;
   private static final long CrimsonTertiaryLight;
   /**
    * Forest's 20 fields follow. Its light Background and Surface literal, 4294835701, is white
    * minus 0x02020A, or 0xFFFDFDF5. That makes it the only light backdrop here whose blue byte is
    * lower than its red and green bytes.
    */
   private static final long ForestBackgroundDark;
   private static final long ForestBackgroundLight;
   private static final long ForestOnBackgroundDark;
   private static final long ForestOnBackgroundLight;
   private static final long ForestOnPrimaryDark;
   private static final long ForestOnPrimaryLight;
   private static final long ForestOnSurfaceDark;
   private static final long ForestOnSurfaceLight;
   private static final long ForestOnSurfaceVariantDark;
   private static final long ForestOnSurfaceVariantLight;
   private static final long ForestPrimaryDark;
   private static final long ForestPrimaryLight;
   private static final long ForestSecondaryDark;
   private static final long ForestSecondaryLight;
   private static final long ForestSurfaceDark;
   private static final long ForestSurfaceLight;
   private static final long ForestSurfaceVariantDark;
   private static final long ForestSurfaceVariantLight;
   private static final long ForestTertiaryDark;
   private static final long ForestTertiaryLight;
   /**
    * Oceanic's 20 fields follow. Its PrimaryLight literal, 4278217076, is 0xFF006974 and its
    * OnPrimaryDark, 4278203965, is 0xFF00363D, both with a red byte of zero. Both still carry
    * alpha 0xFF, so they are opaque despite sitting just above 4278190080.
    */
   private static final long OceanicBackgroundDark;
   private static final long OceanicBackgroundLight;
   private static final long OceanicOnBackgroundDark;
   private static final long OceanicOnBackgroundLight;
   private static final long OceanicOnPrimaryDark;
   private static final long OceanicOnPrimaryLight;
   private static final long OceanicOnSurfaceDark;
   private static final long OceanicOnSurfaceLight;
   private static final long OceanicOnSurfaceVariantDark;
   private static final long OceanicOnSurfaceVariantLight;
   private static final long OceanicPrimaryDark;
   private static final long OceanicPrimaryLight;
   private static final long OceanicSecondaryDark;
   private static final long OceanicSecondaryLight;
   private static final long OceanicSurfaceDark;
   private static final long OceanicSurfaceLight;
   private static final long OceanicSurfaceVariantDark;
   private static final long OceanicSurfaceVariantLight;
   private static final long OceanicTertiaryDark;
   private static final long OceanicTertiaryLight;
   /**
    * Royal's 22 fields follow, two more than Amber, Crimson, Forest or Oceanic, because of the
    * OnSecondary pair declared below.
    */
   private static final long RoyalBackgroundDark;
   private static final long RoyalBackgroundLight;
   private static final long RoyalOnBackgroundDark;
   private static final long RoyalOnBackgroundLight;
   private static final long RoyalOnPrimaryDark;
   private static final long RoyalOnPrimaryLight;
   /**
    * Only Royal and Twilight declare OnSecondary colours; the other palettes have no field for
    * that role.
    */
   private static final long RoyalOnSecondaryDark;
   private static final long RoyalOnSecondaryLight;
   private static final long RoyalOnSurfaceDark;
   private static final long RoyalOnSurfaceLight;
   private static final long RoyalOnSurfaceVariantDark;
   private static final long RoyalOnSurfaceVariantLight;
   private static final long RoyalPrimaryDark;
   private static final long RoyalPrimaryLight;
   private static final long RoyalSecondaryDark;
   private static final long RoyalSecondaryLight;
   private static final long RoyalSurfaceDark;
   private static final long RoyalSurfaceLight;
   private static final long RoyalSurfaceVariantDark;
   private static final long RoyalSurfaceVariantLight;
   private static final long RoyalTertiaryDark;
   private static final long RoyalTertiaryLight;
   /**
    * Twilight's 24 fields follow, the most of any palette, because it adds an Error pair on top of
    * the OnSecondary pair it shares with Royal.
    */
   private static final long TwilightBackgroundDark;
   private static final long TwilightBackgroundLight;
   /**
    * Twilight is the only palette in this class with Error colours.
    */
   private static final long TwilightErrorDark;
   private static final long TwilightErrorLight;
   private static final long TwilightOnBackgroundDark;
   private static final long TwilightOnBackgroundLight;
   private static final long TwilightOnPrimaryDark;
   private static final long TwilightOnPrimaryLight;
   private static final long TwilightOnSecondaryDark;
   private static final long TwilightOnSecondaryLight;
   private static final long TwilightOnSurfaceDark;
   private static final long TwilightOnSurfaceLight;
   private static final long TwilightOnSurfaceVariantDark;
   private static final long TwilightOnSurfaceVariantLight;
   private static final long TwilightPrimaryDark;
   private static final long TwilightPrimaryLight;
   private static final long TwilightSecondaryDark;
   private static final long TwilightSecondaryLight;
   private static final long TwilightSurfaceDark;
   private static final long TwilightSurfaceLight;
   private static final long TwilightSurfaceVariantDark;
   private static final long TwilightSurfaceVariantLight;
   private static final long TwilightTertiaryDark;
   /**
    * The declarations end here with 126 fields: 20 each for Amber, Crimson, Forest and Oceanic, 22
    * for Royal and 24 for Twilight. There is one getter per field, so adding a colour needs a
    * field, an assignment in the static block and a getter.
    */
   private static final long TwilightTertiaryLight;

   // Colours are given as 0xAARRGGBB values.
   static {
      // Java requires every final field above to be assigned exactly once in this block, so a
      // missing or repeated assignment fails to compile. Every literal lies between 4278190080
      // (0xFF000000) and 4294967295 (0xFFFFFFFF), so the alpha byte is always 0xFF and every
      // colour is opaque. Keep new values in that range: a colour written as plain 0xRRGGBB has
      // alpha 0 and draws nothing.
      TwilightPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4284107178L);
      // To read a literal as 0xAARRGGBB, subtract 4278190080 and split the rest into bytes. For
      // this one, 4284439665 − 4278190080 = 6249585 = 95·65536 + 92·256 + 113, giving red 95,
      // green 92 and blue 113, or 0xFF5F5C71. The same steps turn TwilightPrimaryLight above,
      // 4284107178, into 0xFF5A49AA.
      TwilightSecondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4284439665L);
      TwilightTertiaryLight = androidx.compose.ui.graphics.ColorKt.Color(4286206824L);
      // In every light set, Background and Surface share one value, here 4294900735. Change both
      // together or the two roles stop matching.
      TwilightBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4294900735L);
      TwilightSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4294900735L);
      TwilightSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4293255404L);
      // 4294967295 is 0xFFFFFFFF, opaque white. Every palette uses it for OnPrimaryLight.
      TwilightOnPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
      // Twilight's OnSecondaryLight is opaque white as well. Compose's Color keeps the 32-bit
      // number in the upper half of the long it returns. Tracing 4294967295: it is masked to
      // 0xFFFFFFFF and shifted left by 32, giving 0xFFFFFFFF00000000, which a signed Java long
      // reads as -4294967296. So this field and TwilightOnPrimaryLight both hold that negative
      // number. Shifting a stored value right by 32 with >>> gives the ARGB number back.
      TwilightOnSecondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
      // This value, 4280032031 (0xFF1C1B1F), serves as the light-mode content colour on background
      // and surface. It also serves as the dark-mode background and surface below. Every palette
      // mirrors its colours this way, so editing one side alone breaks the swap between modes.
      TwilightOnBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4280032031L);
      TwilightOnSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4280032031L);
      // In the same way, each palette's OnSurfaceVariantLight reappears as its SurfaceVariantDark.
      TwilightOnSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4282926414L);
      // 4289724448 is 0xFFB00020: red 176, green 0, blue 32. No OnError field exists, so content
      // drawn on this colour gets no matching value from this class.
      TwilightErrorLight = androidx.compose.ui.graphics.ColorKt.Color(4289724448L);
      // The dark set starts here. Its roles must match the light set one for one, because each
      // getter pair is read by mode.
      TwilightPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4291346431L);
      // Each byte of TwilightPrimaryDark, 4291346431 or 0xFFC8BFFF, is higher than the same byte
      // of TwilightPrimaryLight, 0xFF5A49AA: 200 against 90, 191 against 73 and 255 against 170.
      // So the dark-mode accent is the lighter of the two.
      TwilightSecondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4291347925L);
      TwilightTertiaryDark = androidx.compose.ui.graphics.ColorKt.Color(4293507538L);
      // Dark Background and Surface reuse 4280032031, the OnBackgroundLight value above.
      TwilightBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4280032031L);
      TwilightSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4280032031L);
      TwilightSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4282926414L);
      // TwilightOnPrimaryDark, 4281079417 or 0xFF2C1679, replaces the white used for
      // OnPrimaryLight. In dark mode the content colour on Primary is dark, against the light
      // PrimaryDark set above.
      TwilightOnPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4281079417L);
      TwilightOnSecondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4281413442L);
      TwilightOnBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4293321190L);
      TwilightOnSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4293321190L);
      TwilightOnSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4291413199L);
      // TwilightErrorDark, 4291782265, is 0xFFCF6679: red 207, green 102, blue 121. Each of those
      // bytes is higher than the matching byte of the light Error, 0xFFB00020.
      TwilightErrorDark = androidx.compose.ui.graphics.ColorKt.Color(4291782265L);
      // Oceanic follows the Twilight layout but declares no OnSecondary or Error colours.
      OceanicPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4278217076L);
      OceanicSecondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4283065191L);
      OceanicTertiaryLight = androidx.compose.ui.graphics.ColorKt.Color(4283588221L);
      // OceanicBackgroundLight, 4294705151, is 4294967295 − 262144, and 262144 is 0x40000, so the
      // colour is 0xFFFBFFFF: white with the red byte lowered to 251. The light backdrops of all
      // six palettes sit this close to white, with no byte below 245.
      OceanicBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4294705151L);
      OceanicSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4294705151L);
      OceanicSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4292535526L);
      // Same opaque white as every other palette's OnPrimaryLight.
      OceanicOnPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
      OceanicOnBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4279835677L);
      OceanicOnSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4279835677L);
      OceanicOnSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4282337354L);
      OceanicPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4283357418L);
      OceanicSecondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4289842128L);
      OceanicTertiaryDark = androidx.compose.ui.graphics.ColorKt.Color(4290299114L);
      // Reuses OceanicOnBackgroundLight, 4279835677, following the same light/dark mirror as
      // Twilight.
      OceanicBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4279835677L);
      OceanicSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4279835677L);
      OceanicSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4282337354L);
      OceanicOnPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4278203965L);
      OceanicOnBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4292994019L);
      OceanicOnSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4292994019L);
      OceanicOnSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4290758858L);
      // Crimson uses the same layout as Oceanic.
      CrimsonPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4290386458L);
      CrimsonSecondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4286010966L);
      CrimsonTertiaryLight = androidx.compose.ui.graphics.ColorKt.Color(4285880879L);
      // 4294966271 is also AmberBackgroundLight and AmberSurfaceLight, so those two palettes share
      // their light backdrop and differ only in their other roles.
      CrimsonBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4294966271L);
      CrimsonSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4294966271L);
      CrimsonSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4294303197L);
      CrimsonOnPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
      CrimsonOnBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4280293914L);
      CrimsonOnSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4280293914L);
      CrimsonOnSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4283646787L);
      // CrimsonPrimaryDark is 4294967295 − 19284, and 19284 is 0x4B54, so the colour is
      // 0xFFFFB4AB. Subtracting from 4294967295 is the quicker way to read literals this close to
      // white.
      CrimsonPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4294948011L);
      CrimsonSecondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4293377467L);
      CrimsonTertiaryDark = androidx.compose.ui.graphics.ColorKt.Color(4293247373L);
      // Reuses CrimsonOnBackgroundLight, 4280293914, as the dark background and surface.
      CrimsonBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4280293914L);
      CrimsonSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4280293914L);
      CrimsonSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4283646787L);
      // CrimsonOnPrimaryDark, 4285071365, is 4278190080 + 105·65536 + 5, or 0xFF690005, with a
      // green byte of zero.
      CrimsonOnPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4285071365L);
      CrimsonOnBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4293779422L);
      CrimsonOnSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4293779422L);
      CrimsonOnSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4292395713L);
      // Forest uses the same layout as Oceanic.
      ForestPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4281887264L);
      ForestSecondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4283785804L);
      ForestTertiaryLight = androidx.compose.ui.graphics.ColorKt.Color(4281886310L);
      ForestBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4294835701L);
      ForestSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4294835701L);
      ForestSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4292928726L);
      ForestOnPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
      ForestOnBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4279901208L);
      ForestOnSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4279901208L);
      ForestOnSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4282599486L);
      ForestPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4288729222L);
      ForestSecondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4290759597L);
      // Forest's Primary and Tertiary are close in both modes. In light mode they are 0xFF386A20
      // and 0xFF386666. In dark mode they are 0xFFA0D086 and 0xFFA0D0CF, which differ only in the
      // blue byte, 134 against 207, because the literals are just 73 apart.
      ForestTertiaryDark = androidx.compose.ui.graphics.ColorKt.Color(4288729295L);
      // Reuses ForestOnBackgroundLight, 4279901208, as the dark background and surface.
      ForestBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4279901208L);
      ForestSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4279901208L);
      ForestSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4282599486L);
      ForestOnPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4278860032L);
      ForestOnBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4293125084L);
      ForestOnSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4293125084L);
      ForestOnSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4291086523L);
      // Royal adds OnSecondary for both modes, as Twilight does.
      RoyalPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4278213313L);
      // RoyalSecondaryLight, 4286469888, is 0xFF7E5700. After subtracting 4278190080, the
      // remaining 8279808 is exactly 126·65536 + 87·256, so the blue byte is zero.
      RoyalSecondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4286469888L);
      RoyalTertiaryLight = androidx.compose.ui.graphics.ColorKt.Color(4284701564L);
      RoyalBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4294835199L);
      RoyalSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4294835199L);
      RoyalSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4292862699L);
      RoyalOnPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
      // Opaque white again, the same value as RoyalOnPrimaryLight.
      RoyalOnSecondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
      RoyalOnBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4279966495L);
      RoyalOnSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4279966495L);
      RoyalOnSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4282599246L);
      RoyalPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4289578751L);
      RoyalSecondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4294622464L);
      RoyalTertiaryDark = androidx.compose.ui.graphics.ColorKt.Color(4291609065L);
      // Reuses RoyalOnBackgroundLight, 4279966495, as the dark background and surface.
      RoyalBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4279966495L);
      RoyalSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4279966495L);
      RoyalSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4282599246L);
      RoyalOnPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4278201961L);
      // RoyalOnSecondaryDark, 4282526976, is 0xFF422D00, and RoyalSecondaryDark above, 4294622464,
      // is 0xFFFABD00; both have a blue byte of zero. In light mode OnSecondary is white and
      // Secondary is the darker 0xFF7E5700, so the two modes swap which side of the pair is dark.
      RoyalOnSecondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4282526976L);
      RoyalOnBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4293124838L);
      RoyalOnSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4293124838L);
      RoyalOnSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4291020495L);
      // Amber uses the same layout as Oceanic.
      AmberPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4286666240L);
      AmberSecondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4285291583L);
      AmberTertiaryLight = androidx.compose.ui.graphics.ColorKt.Color(4283458880L);
      // Same value as Crimson's light background and surface.
      AmberBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4294966271L);
      AmberSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4294966271L);
      AmberSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4294041800L);
      AmberOnPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
      AmberOnBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4280163094L);
      AmberOnSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4280163094L);
      AmberOnSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4283319865L);
      // AmberPrimaryDark, 4294949201, is white minus 0x46AE, or 0xFFFFB951. It matches Crimson's
      // 0xFFFFB4AB in alpha and red and differs only in green and blue.
      AmberPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4294949201L);
      AmberSecondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4292461988L);
      AmberTertiaryDark = androidx.compose.ui.graphics.ColorKt.Color(4290301604L);
      // Reuses AmberOnBackgroundLight, 4280163094, as the dark background and surface.
      AmberBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4280163094L);
      AmberSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4280163094L);
      AmberSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4283319865L);
      // AmberOnPrimaryDark, 4282657792, works out to 68·65536 + 44·256 above 4278190080, or
      // 0xFF442C00, close to Royal's OnSecondaryDark of 0xFF422D00.
      AmberOnPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4282657792L);
      AmberOnBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4293583321L);
      AmberOnSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4293583321L);
      AmberOnSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4292003252L);
   }

   /**
    * Each getter returns the stored packed value unchanged. The getters are the only way other
    * classes can read these private fields.
    */
   public static final long getAmberBackgroundDark() {
      return AmberBackgroundDark;
   }

   /**
    * The Light and Dark forms of a role are separate getters with the same return type. Passing a
    * Light value where a Dark one is meant compiles and runs, and only the name tells them apart.
    * No getter can fail or return null, since each reads a primitive long that the static block
    * has already set.
    */
   public static final long getAmberBackgroundLight() {
      return AmberBackgroundLight;
   }

   /**
    * To get the plain ARGB int from any getter, take the upper half: (int)
    * (getAmberOnBackgroundDark() >>> 32). Its literal 4293583321 is white minus 0x151E26, so this
    * yields the int with bits 0xFFEAE1D9, which Java prints as a negative int.
    */
   public static final long getAmberOnBackgroundDark() {
      return AmberOnBackgroundDark;
   }

   public static final long getAmberOnBackgroundLight() {
      return AmberOnBackgroundLight;
   }

   public static final long getAmberOnPrimaryDark() {
      return AmberOnPrimaryDark;
   }

   public static final long getAmberOnPrimaryLight() {
      return AmberOnPrimaryLight;
   }

   public static final long getAmberOnSurfaceDark() {
      return AmberOnSurfaceDark;
   }

   public static final long getAmberOnSurfaceLight() {
      return AmberOnSurfaceLight;
   }

   public static final long getAmberOnSurfaceVariantDark() {
      return AmberOnSurfaceVariantDark;
   }

   public static final long getAmberOnSurfaceVariantLight() {
      return AmberOnSurfaceVariantLight;
   }

   public static final long getAmberPrimaryDark() {
      return AmberPrimaryDark;
   }

   public static final long getAmberPrimaryLight() {
      return AmberPrimaryLight;
   }

   public static final long getAmberSecondaryDark() {
      return AmberSecondaryDark;
   }

   public static final long getAmberSecondaryLight() {
      return AmberSecondaryLight;
   }

   /**
    * AmberBackgroundDark, AmberSurfaceDark, AmberOnBackgroundLight and AmberOnSurfaceLight were
    * all set from 4280163094. So this getter returns the same long as the getters for the other
    * three, and comparing any two of them with == gives true.
    */
   public static final long getAmberSurfaceDark() {
      return AmberSurfaceDark;
   }

   public static final long getAmberSurfaceLight() {
      return AmberSurfaceLight;
   }

   public static final long getAmberSurfaceVariantDark() {
      return AmberSurfaceVariantDark;
   }

   public static final long getAmberSurfaceVariantLight() {
      return AmberSurfaceVariantLight;
   }

   public static final long getAmberTertiaryDark() {
      return AmberTertiaryDark;
   }

   public static final long getAmberTertiaryLight() {
      return AmberTertiaryLight;
   }

   /**
    * The Crimson getters mirror the Amber ones: ten roles, each in a Light and a Dark form.
    */
   public static final long getCrimsonBackgroundDark() {
      return CrimsonBackgroundDark;
   }

   public static final long getCrimsonBackgroundLight() {
      return CrimsonBackgroundLight;
   }

   public static final long getCrimsonOnBackgroundDark() {
      return CrimsonOnBackgroundDark;
   }

   public static final long getCrimsonOnBackgroundLight() {
      return CrimsonOnBackgroundLight;
   }

   public static final long getCrimsonOnPrimaryDark() {
      return CrimsonOnPrimaryDark;
   }

   public static final long getCrimsonOnPrimaryLight() {
      return CrimsonOnPrimaryLight;
   }

   public static final long getCrimsonOnSurfaceDark() {
      return CrimsonOnSurfaceDark;
   }

   public static final long getCrimsonOnSurfaceLight() {
      return CrimsonOnSurfaceLight;
   }

   public static final long getCrimsonOnSurfaceVariantDark() {
      return CrimsonOnSurfaceVariantDark;
   }

   public static final long getCrimsonOnSurfaceVariantLight() {
      return CrimsonOnSurfaceVariantLight;
   }

   public static final long getCrimsonPrimaryDark() {
      return CrimsonPrimaryDark;
   }

   public static final long getCrimsonPrimaryLight() {
      return CrimsonPrimaryLight;
   }

   public static final long getCrimsonSecondaryDark() {
      return CrimsonSecondaryDark;
   }

   public static final long getCrimsonSecondaryLight() {
      return CrimsonSecondaryLight;
   }

   public static final long getCrimsonSurfaceDark() {
      return CrimsonSurfaceDark;
   }

   public static final long getCrimsonSurfaceLight() {
      return CrimsonSurfaceLight;
   }

   public static final long getCrimsonSurfaceVariantDark() {
      return CrimsonSurfaceVariantDark;
   }

   public static final long getCrimsonSurfaceVariantLight() {
      return CrimsonSurfaceVariantLight;
   }

   public static final long getCrimsonTertiaryDark() {
      return CrimsonTertiaryDark;
   }

   public static final long getCrimsonTertiaryLight() {
      return CrimsonTertiaryLight;
   }

   /**
    * Amber, Crimson, Forest and Oceanic expose the same ten roles in both forms, so a call to one
    * of their getters has a counterpart in each of the other three. Royal and Twilight offer those
    * ten roles as well, plus their extra ones.
    */
   public static final long getForestBackgroundDark() {
      return ForestBackgroundDark;
   }

   public static final long getForestBackgroundLight() {
      return ForestBackgroundLight;
   }

   public static final long getForestOnBackgroundDark() {
      return ForestOnBackgroundDark;
   }

   public static final long getForestOnBackgroundLight() {
      return ForestOnBackgroundLight;
   }

   public static final long getForestOnPrimaryDark() {
      return ForestOnPrimaryDark;
   }

   public static final long getForestOnPrimaryLight() {
      return ForestOnPrimaryLight;
   }

   public static final long getForestOnSurfaceDark() {
      return ForestOnSurfaceDark;
   }

   public static final long getForestOnSurfaceLight() {
      return ForestOnSurfaceLight;
   }

   public static final long getForestOnSurfaceVariantDark() {
      return ForestOnSurfaceVariantDark;
   }

   public static final long getForestOnSurfaceVariantLight() {
      return ForestOnSurfaceVariantLight;
   }

   public static final long getForestPrimaryDark() {
      return ForestPrimaryDark;
   }

   public static final long getForestPrimaryLight() {
      return ForestPrimaryLight;
   }

   public static final long getForestSecondaryDark() {
      return ForestSecondaryDark;
   }

   public static final long getForestSecondaryLight() {
      return ForestSecondaryLight;
   }

   public static final long getForestSurfaceDark() {
      return ForestSurfaceDark;
   }

   public static final long getForestSurfaceLight() {
      return ForestSurfaceLight;
   }

   public static final long getForestSurfaceVariantDark() {
      return ForestSurfaceVariantDark;
   }

   public static final long getForestSurfaceVariantLight() {
      return ForestSurfaceVariantLight;
   }

   public static final long getForestTertiaryDark() {
      return ForestTertiaryDark;
   }

   public static final long getForestTertiaryLight() {
      return ForestTertiaryLight;
   }

   public static final long getOceanicBackgroundDark() {
      return OceanicBackgroundDark;
   }

   public static final long getOceanicBackgroundLight() {
      return OceanicBackgroundLight;
   }

   public static final long getOceanicOnBackgroundDark() {
      return OceanicOnBackgroundDark;
   }

   public static final long getOceanicOnBackgroundLight() {
      return OceanicOnBackgroundLight;
   }

   public static final long getOceanicOnPrimaryDark() {
      return OceanicOnPrimaryDark;
   }

   /**
    * Returns the same value as every other palette's OnPrimaryLight getter, the packed form of
    * opaque white. Switching palettes therefore never changes this role in light mode.
    */
   public static final long getOceanicOnPrimaryLight() {
      return OceanicOnPrimaryLight;
   }

   public static final long getOceanicOnSurfaceDark() {
      return OceanicOnSurfaceDark;
   }

   public static final long getOceanicOnSurfaceLight() {
      return OceanicOnSurfaceLight;
   }

   public static final long getOceanicOnSurfaceVariantDark() {
      return OceanicOnSurfaceVariantDark;
   }

   public static final long getOceanicOnSurfaceVariantLight() {
      return OceanicOnSurfaceVariantLight;
   }

   public static final long getOceanicPrimaryDark() {
      return OceanicPrimaryDark;
   }

   public static final long getOceanicPrimaryLight() {
      return OceanicPrimaryLight;
   }

   public static final long getOceanicSecondaryDark() {
      return OceanicSecondaryDark;
   }

   public static final long getOceanicSecondaryLight() {
      return OceanicSecondaryLight;
   }

   public static final long getOceanicSurfaceDark() {
      return OceanicSurfaceDark;
   }

   public static final long getOceanicSurfaceLight() {
      return OceanicSurfaceLight;
   }

   public static final long getOceanicSurfaceVariantDark() {
      return OceanicSurfaceVariantDark;
   }

   public static final long getOceanicSurfaceVariantLight() {
      return OceanicSurfaceVariantLight;
   }

   public static final long getOceanicTertiaryDark() {
      return OceanicTertiaryDark;
   }

   public static final long getOceanicTertiaryLight() {
      return OceanicTertiaryLight;
   }

   /**
    * Only the Royal and Twilight getters include OnSecondary.
    */
   public static final long getRoyalBackgroundDark() {
      return RoyalBackgroundDark;
   }

   public static final long getRoyalBackgroundLight() {
      return RoyalBackgroundLight;
   }

   public static final long getRoyalOnBackgroundDark() {
      return RoyalOnBackgroundDark;
   }

   public static final long getRoyalOnBackgroundLight() {
      return RoyalOnBackgroundLight;
   }

   public static final long getRoyalOnPrimaryDark() {
      return RoyalOnPrimaryDark;
   }

   public static final long getRoyalOnPrimaryLight() {
      return RoyalOnPrimaryLight;
   }

   /**
    * Only Royal and Twilight have a getter for this role. Code that calls an OnSecondary getter
    * therefore has nothing to switch to when moved onto Amber, Crimson, Forest or Oceanic.
    */
   public static final long getRoyalOnSecondaryDark() {
      return RoyalOnSecondaryDark;
   }

   public static final long getRoyalOnSecondaryLight() {
      return RoyalOnSecondaryLight;
   }

   public static final long getRoyalOnSurfaceDark() {
      return RoyalOnSurfaceDark;
   }

   public static final long getRoyalOnSurfaceLight() {
      return RoyalOnSurfaceLight;
   }

   public static final long getRoyalOnSurfaceVariantDark() {
      return RoyalOnSurfaceVariantDark;
   }

   public static final long getRoyalOnSurfaceVariantLight() {
      return RoyalOnSurfaceVariantLight;
   }

   public static final long getRoyalPrimaryDark() {
      return RoyalPrimaryDark;
   }

   public static final long getRoyalPrimaryLight() {
      return RoyalPrimaryLight;
   }

   public static final long getRoyalSecondaryDark() {
      return RoyalSecondaryDark;
   }

   public static final long getRoyalSecondaryLight() {
      return RoyalSecondaryLight;
   }

   public static final long getRoyalSurfaceDark() {
      return RoyalSurfaceDark;
   }

   public static final long getRoyalSurfaceLight() {
      return RoyalSurfaceLight;
   }

   public static final long getRoyalSurfaceVariantDark() {
      return RoyalSurfaceVariantDark;
   }

   public static final long getRoyalSurfaceVariantLight() {
      return RoyalSurfaceVariantLight;
   }

   public static final long getRoyalTertiaryDark() {
      return RoyalTertiaryDark;
   }

   public static final long getRoyalTertiaryLight() {
      return RoyalTertiaryLight;
   }

   /**
    * Only the Twilight getters expose Error colours.
    */
   public static final long getTwilightBackgroundDark() {
      return TwilightBackgroundDark;
   }

   public static final long getTwilightBackgroundLight() {
      return TwilightBackgroundLight;
   }

   /**
    * getTwilightErrorDark and getTwilightErrorLight have no counterparts in the other five
    * palettes, and there is no OnError getter. A scheme built from another palette gets no error
    * colours from this class.
    */
   public static final long getTwilightErrorDark() {
      return TwilightErrorDark;
   }

   public static final long getTwilightErrorLight() {
      return TwilightErrorLight;
   }

   public static final long getTwilightOnBackgroundDark() {
      return TwilightOnBackgroundDark;
   }

   public static final long getTwilightOnBackgroundLight() {
      return TwilightOnBackgroundLight;
   }

   public static final long getTwilightOnPrimaryDark() {
      return TwilightOnPrimaryDark;
   }

   public static final long getTwilightOnPrimaryLight() {
      return TwilightOnPrimaryLight;
   }

   public static final long getTwilightOnSecondaryDark() {
      return TwilightOnSecondaryDark;
   }

   public static final long getTwilightOnSecondaryLight() {
      return TwilightOnSecondaryLight;
   }

   public static final long getTwilightOnSurfaceDark() {
      return TwilightOnSurfaceDark;
   }

   public static final long getTwilightOnSurfaceLight() {
      return TwilightOnSurfaceLight;
   }

   public static final long getTwilightOnSurfaceVariantDark() {
      return TwilightOnSurfaceVariantDark;
   }

   public static final long getTwilightOnSurfaceVariantLight() {
      return TwilightOnSurfaceVariantLight;
   }

   public static final long getTwilightPrimaryDark() {
      return TwilightPrimaryDark;
   }

   public static final long getTwilightPrimaryLight() {
      return TwilightPrimaryLight;
   }

   public static final long getTwilightSecondaryDark() {
      return TwilightSecondaryDark;
   }

   public static final long getTwilightSecondaryLight() {
      return TwilightSecondaryLight;
   }

   /**
    * Returns the same long as getTwilightBackgroundDark, getTwilightOnBackgroundLight and
    * getTwilightOnSurfaceLight, because all four fields were set from 4280032031.
    */
   public static final long getTwilightSurfaceDark() {
      return TwilightSurfaceDark;
   }

   public static final long getTwilightSurfaceLight() {
      return TwilightSurfaceLight;
   }

   public static final long getTwilightSurfaceVariantDark() {
      return TwilightSurfaceVariantDark;
   }

   public static final long getTwilightSurfaceVariantLight() {
      return TwilightSurfaceVariantLight;
   }

   public static final long getTwilightTertiaryDark() {
      return TwilightTertiaryDark;
   }

   /**
    * Returns TwilightTertiaryLight, whose literal 4286206824 is 4278190080 + 122·65536 + 83·256 +
    * 104, or 0xFF7D5368. Like every getter here it is a single read of a primitive field, so it
    * allocates nothing and gives the same result on every call.
    */
   public static final long getTwilightTertiaryLight() {
      return TwilightTertiaryLight;
   }
}
