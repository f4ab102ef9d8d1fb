/*
 * Builds one light and one dark Material 3 colour scheme for each of six palettes, and
 * PeldevoVaultTheme picks one of them from the chosen palette and a dark-mode flag. The schemes
 * are top-level values, so each is created once and shared by every call. The chosen scheme is
 * used in two places. A SideEffect paints the window's status and navigation bars and sets their
 * icon contrast, and MaterialTheme passes the scheme and typography down to the composable
 * content. The window changes happen only outside preview mode and only after composition is
 * applied.
 */
package peldevo.vault.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

// ----------------------------------------------------------------------------
// 1. Full Colour Schemes
// ----------------------------------------------------------------------------
//
// The light/dark palettes come straight from Color.kt; every slot not listed
// keeps the Material default.

private val LightDefaultColorScheme =
    lightColorScheme(
        primary = twilightPrimaryLight,
        onPrimary = twilightOnPrimaryLight,
        secondary = twilightSecondaryLight,
        onSecondary = twilightOnSecondaryLight,
        tertiary = twilightTertiaryLight,
        background = twilightBackgroundLight,
        onBackground = twilightOnBackgroundLight,
        surface = twilightSurfaceLight,
        onSurface = twilightOnSurfaceLight,
        surfaceVariant = twilightSurfaceVariantLight,
        onSurfaceVariant = twilightOnSurfaceVariantLight,
        error = twilightErrorLight,
    )

/**
 * The Default pair is the only one that sets error, and it shares setting onSecondary only with
 * Royal. Any slot a palette leaves out falls back to the lightColorScheme or darkColorScheme
 * baseline, not to a palette colour.
 */
private val DarkDefaultColorScheme =
    darkColorScheme(
        primary = twilightPrimaryDark,
        onPrimary = twilightOnPrimaryDark,
        secondary = twilightSecondaryDark,
        onSecondary = twilightOnSecondaryDark,
        tertiary = twilightTertiaryDark,
        background = twilightBackgroundDark,
        onBackground = twilightOnBackgroundDark,
        surface = twilightSurfaceDark,
        onSurface = twilightOnSurfaceDark,
        surfaceVariant = twilightSurfaceVariantDark,
        onSurfaceVariant = twilightOnSurfaceVariantDark,
        error = twilightErrorDark,
    )

// Oceanic
private val LightOceanicColorScheme =
    lightColorScheme(
        primary = oceanicPrimaryLight,
        onPrimary = oceanicOnPrimaryLight,
        secondary = oceanicSecondaryLight,
        tertiary = oceanicTertiaryLight,
        background = oceanicBackgroundLight,
        onBackground = oceanicOnBackgroundLight,
        surface = oceanicSurfaceLight,
        onSurface = oceanicOnSurfaceLight,
        surfaceVariant = oceanicSurfaceVariantLight,
        onSurfaceVariant = oceanicOnSurfaceVariantLight,
    )

/**
 * Oceanic sets neither onSecondary nor error, so text on its secondary colour and its error colour
 * come from the darkColorScheme baseline.
 */
private val DarkOceanicColorScheme =
    darkColorScheme(
        primary = oceanicPrimaryDark,
        onPrimary = oceanicOnPrimaryDark,
        secondary = oceanicSecondaryDark,
        tertiary = oceanicTertiaryDark,
        background = oceanicBackgroundDark,
        onBackground = oceanicOnBackgroundDark,
        surface = oceanicSurfaceDark,
        onSurface = oceanicOnSurfaceDark,
        surfaceVariant = oceanicSurfaceVariantDark,
        onSurfaceVariant = oceanicOnSurfaceVariantDark,
    )

// Crimson
private val LightCrimsonColorScheme =
    lightColorScheme(
        primary = crimsonPrimaryLight,
        onPrimary = crimsonOnPrimaryLight,
        secondary = crimsonSecondaryLight,
        tertiary = crimsonTertiaryLight,
        background = crimsonBackgroundLight,
        onBackground = crimsonOnBackgroundLight,
        surface = crimsonSurfaceLight,
        onSurface = crimsonOnSurfaceLight,
        surfaceVariant = crimsonSurfaceVariantLight,
        onSurfaceVariant = crimsonOnSurfaceVariantLight,
    )

/**
 * Crimson leaves the same two slots as Oceanic unset, so onSecondary and error come from the dark
 * baseline.
 */
private val DarkCrimsonColorScheme =
    darkColorScheme(
        primary = crimsonPrimaryDark,
        onPrimary = crimsonOnPrimaryDark,
        secondary = crimsonSecondaryDark,
        tertiary = crimsonTertiaryDark,
        background = crimsonBackgroundDark,
        onBackground = crimsonOnBackgroundDark,
        surface = crimsonSurfaceDark,
        onSurface = crimsonOnSurfaceDark,
        surfaceVariant = crimsonSurfaceVariantDark,
        onSurfaceVariant = crimsonOnSurfaceVariantDark,
    )

// Forest
private val LightForestColorScheme =
    lightColorScheme(
        primary = forestPrimaryLight,
        onPrimary = forestOnPrimaryLight,
        secondary = forestSecondaryLight,
        tertiary = forestTertiaryLight,
        background = forestBackgroundLight,
        onBackground = forestOnBackgroundLight,
        surface = forestSurfaceLight,
        onSurface = forestOnSurfaceLight,
        surfaceVariant = forestSurfaceVariantLight,
        onSurfaceVariant = forestOnSurfaceVariantLight,
    )

/**
 * Forest also omits onSecondary and error, so both use the darkColorScheme defaults.
 */
private val DarkForestColorScheme =
    darkColorScheme(
        primary = forestPrimaryDark,
        onPrimary = forestOnPrimaryDark,
        secondary = forestSecondaryDark,
        tertiary = forestTertiaryDark,
        background = forestBackgroundDark,
        onBackground = forestOnBackgroundDark,
        surface = forestSurfaceDark,
        onSurface = forestOnSurfaceDark,
        surfaceVariant = forestSurfaceVariantDark,
        onSurfaceVariant = forestOnSurfaceVariantDark,
    )

// Royal
private val LightRoyalColorScheme =
    lightColorScheme(
        primary = royalPrimaryLight,
        onPrimary = royalOnPrimaryLight,
        secondary = royalSecondaryLight,
        onSecondary = royalOnSecondaryLight,
        tertiary = royalTertiaryLight,
        background = royalBackgroundLight,
        onBackground = royalOnBackgroundLight,
        surface = royalSurfaceLight,
        onSurface = royalOnSurfaceLight,
        surfaceVariant = royalSurfaceVariantLight,
        onSurfaceVariant = royalOnSurfaceVariantLight,
    )

/**
 * Royal sets onSecondary like Default does, but it leaves error at the baseline value.
 */
private val DarkRoyalColorScheme =
    darkColorScheme(
        primary = royalPrimaryDark,
        onPrimary = royalOnPrimaryDark,
        secondary = royalSecondaryDark,
        onSecondary = royalOnSecondaryDark,
        tertiary = royalTertiaryDark,
        background = royalBackgroundDark,
        onBackground = royalOnBackgroundDark,
        surface = royalSurfaceDark,
        onSurface = royalOnSurfaceDark,
        surfaceVariant = royalSurfaceVariantDark,
        onSurfaceVariant = royalOnSurfaceVariantDark,
    )

// Amber
private val LightAmberColorScheme =
    lightColorScheme(
        primary = amberPrimaryLight,
        onPrimary = amberOnPrimaryLight,
        secondary = amberSecondaryLight,
        tertiary = amberTertiaryLight,
        background = amberBackgroundLight,
        onBackground = amberOnBackgroundLight,
        surface = amberSurfaceLight,
        onSurface = amberOnSurfaceLight,
        surfaceVariant = amberSurfaceVariantLight,
        onSurfaceVariant = amberOnSurfaceVariantLight,
    )

/**
 * Amber sets neither onSecondary nor error, so both fall back to the darkColorScheme defaults.
 */
private val DarkAmberColorScheme =
    darkColorScheme(
        primary = amberPrimaryDark,
        onPrimary = amberOnPrimaryDark,
        secondary = amberSecondaryDark,
        tertiary = amberTertiaryDark,
        background = amberBackgroundDark,
        onBackground = amberOnBackgroundDark,
        surface = amberSurfaceDark,
        onSurface = amberOnSurfaceDark,
        surfaceVariant = amberSurfaceVariantDark,
        onSurfaceVariant = amberOnSurfaceVariantDark,
    )

// ----------------------------------------------------------------------------
// 2. The Main Theme Function
// ----------------------------------------------------------------------------

@Composable
fun PeldevoVaultTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colorPalette: ColorPalette = ColorPalette.Default,
    content: @Composable () -> Unit,
) {
    // This when is used as a value and has no else branch, so it must cover every ColorPalette
    // entry. A new palette will not compile until a branch is added here.
    val colorScheme =
        when (colorPalette) {
            // darkTheme defaults to isSystemInDarkTheme(), so the scheme follows the system
            // setting unless the caller overrides it. For example, Default with darkTheme = false
            // selects LightDefaultColorScheme.
            ColorPalette.Default -> if (darkTheme) DarkDefaultColorScheme else LightDefaultColorScheme

            // Each branch applies the same rule: a true darkTheme picks the Dark scheme, and false
            // picks the Light one.
            ColorPalette.Oceanic -> if (darkTheme) DarkOceanicColorScheme else LightOceanicColorScheme

            ColorPalette.Crimson -> if (darkTheme) DarkCrimsonColorScheme else LightCrimsonColorScheme

            ColorPalette.Forest -> if (darkTheme) DarkForestColorScheme else LightForestColorScheme

            ColorPalette.Royal -> if (darkTheme) DarkRoyalColorScheme else LightRoyalColorScheme

            // Amber with darkTheme = true resolves to DarkAmberColorScheme.
            ColorPalette.Amber -> if (darkTheme) DarkAmberColorScheme else LightAmberColorScheme
        }

    // The hosting View gives access to the Activity window, and its isInEditMode flag shows
    // whether the code is running inside a layout preview.
    val view = LocalView.current
    // In preview mode there is no real Activity window to change, so the bar styling is skipped
    // and only MaterialTheme runs.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition of this function. A change to
        // darkTheme or colorPalette therefore repaints the bars with the new scheme.
        SideEffect {
            // The View's context must be the Activity itself, because any other context type makes
            // this cast throw a ClassCastException.
            val window = (view.context as Activity).window

            // toArgb packs the Compose Color into the Int the Window API expects. Both bars take
            // the background colour so that they blend with the screen behind them.
            window.statusBarColor = colorScheme.background.toArgb()
            window.navigationBarColor = colorScheme.background.toArgb()

            // Passing false lets content draw under the status and navigation bars. Composables
            // inside the theme must then handle system insets themselves, or content will sit
            // beneath the bars.
            WindowCompat.setDecorFitsSystemWindows(window, false)

            // WindowInsetsControllerCompat picks the API 30 controller on R (API 30) and newer, and
            // a legacy one on older devices.
            val windowInsetsControllerCompat =
                WindowInsetsControllerCompat(window, window.decorView)
            // Icons: Dark in Light Mode, Light in Dark Mode
            windowInsetsControllerCompat.setAppearanceLightStatusBars(!darkTheme)
            // A second controller is built for the same window to set the navigation bar icons.
            // With darkTheme = true the argument is false, which gives light icons over the dark
            // background.
            WindowInsetsControllerCompat(window, window.decorView)
                .setAppearanceLightNavigationBars(!darkTheme)
        }
    }

    // MaterialTheme passes the colour scheme and typography to everything in content through
    // composition locals. Shapes are not given, so they keep the Material defaults.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content,
    )
}
