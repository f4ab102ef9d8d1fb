/*
 * Renders the appearance settings screen: three theme buttons and a dropdown for choosing the
 * colour palette. It keeps no theme state of its own. The caller passes in the current theme and
 * palette and gets changes back through the two callbacks, so the screen shows a new choice only
 * after the caller recomposes it with the new values. The only local state is whether the palette
 * menu is open.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vault.StateSetter
import app.vault.MainThunkRouter

import peldevo.vault.ui.theme.ColorPalette

/**
 * useDarkTheme has three values: false is light, true is dark and null follows the system, each
 * matching one button below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppearanceSettingsContent(
    onUseDarkThemeChange: (Boolean?) -> Unit,
    useDarkTheme: Boolean?,
    currentColorPalette: ColorPalette,
    onColorPaletteChange: (ColorPalette) -> Unit,
    padding: PaddingValues
) {
    // The caller's padding is applied first, then a further 16dp inset, and the column scrolls so
    // both sections stay reachable on short screens.
    Column(
        modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text("Theme", style = MaterialTheme.typography.titleMedium)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Remembering the click lambda keyed on the callback keeps the same instance across
            // recompositions, and builds a new one only when the caller passes a different
            // callback.
            val onLight = remember(onUseDarkThemeChange) {
                { onUseDarkThemeChange.invoke(false) }
            }
            // The selected theme option gets a thicker border in the primary colour
            OutlinedButton(
                onClick = onLight,
                modifier = Modifier.weight(1.0f),
                border = if (useDarkTheme == false) {
                    BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
                } else {
                    ButtonDefaults.outlinedButtonBorder
                }
            ) {
                Text("Light")
            }
            val onDark = remember(onUseDarkThemeChange) {
                { onUseDarkThemeChange.invoke(true) }
            }
            OutlinedButton(
                onClick = onDark,
                modifier = Modifier.weight(1.0f),
                border = if (useDarkTheme == true) {
                    BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
                } else {
                    ButtonDefaults.outlinedButtonBorder
                }
            ) {
                Text("Dark")
            }
            val onSystem = remember(onUseDarkThemeChange) {
                { onUseDarkThemeChange.invoke(null) }
            }
            OutlinedButton(
                onClick = onSystem,
                modifier = Modifier.weight(1.0f),
                border = if (useDarkTheme == null) {
                    BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
                } else {
                    ButtonDefaults.outlinedButtonBorder
                }
            ) {
                Text("System")
            }
        }
        // Tracks whether the palette menu is open; it starts closed and is remembered across
        // recompositions.
        val paletteMenuExpanded = remember { mutableStateOf(false) }
        // Both handlers are objects cast to Kotlin function types; these generic casts are
        // unchecked, which the file-level suppression silences.
        ExposedDropdownMenuBox(
            expanded = paletteMenuExpanded.value,
            onExpandedChange = StateSetter(19, paletteMenuExpanded) as (Boolean) -> Unit
        ) {
            // The field is read-only with an empty change handler, so it only shows the current
            // palette name; menuAnchor positions the menu against it.
            OutlinedTextField(
                currentColorPalette.name,
                onValueChange = {},
                modifier = Modifier.menuAnchor().fillMaxWidth(),
                readOnly = true,
                label = { Text("Color palette") },
                trailingIcon = {
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = paletteMenuExpanded.value)
                }
            )
            // Tapping outside the menu closes it by clearing the open flag.
            ExposedDropdownMenu(
                expanded = paletteMenuExpanded.value,
                onDismissRequest = { paletteMenuExpanded.value = false }
            ) {
                // Adds one item per ColorPalette entry, in declaration order; the current palette
                // is not marked in the list.
                ColorPalette.values().forEach { palette ->
                    DropdownMenuItem(
                        text = {
                            Text(palette.name)
                        },
                        onClick = MainThunkRouter(onColorPaletteChange, palette, paletteMenuExpanded, 9) as () -> Unit
                    )
                }
            }
        }
    }
}
