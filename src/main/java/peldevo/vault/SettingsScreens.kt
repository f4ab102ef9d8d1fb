package peldevo.vault

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.vault.PresetCallbackAction
import app.vault.SettingsPageContent
import app.vault.Screen
import app.vault.SwitchingComposable
import peldevo.vault.ui.viewmodel.MainViewModel

/*
 * The settings hub and the plain settings pages (appearance, standard, advanced and tools pages,
 * privacy policy). Every page takes the view model and the navigation callbacks of MainActivity.
 * Labels, icons and rows come from the MainActivity singletons and row composables; the Java
 * routers carry the row clicks to their handlers.
 */

/** Runs a raw (Composer, Int) block (a singleton label or a router) inside this composable. */
@Composable
internal fun RawContent(block: Any) {
    RawComposableBlocks.invoke(block, currentComposer, 0)
}

/** Runs a raw (RowScope, Composer, Int) block, such as a button label, in this row. */
@Composable
internal fun RowScope.RawRowContent(block: Any) {
    RawComposableBlocks.invoke(block, this, currentComposer, 0)
}

/** Runs a raw (ColumnScope, Composer, Int) block, such as a card's content, in this column. */
@Composable
internal fun ColumnScope.RawColumnContent(block: Any) {
    RawComposableBlocks.invoke(block, this, currentComposer, 0)
}

/**
 * One row of a feature list: icon, title over subtitle, and a trailing chevron, laid out like the
 * tool rows of the standard features page.
 */
@Composable
fun FeatureItem(icon: ImageVector, title: String, subtitle: String) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, title)
        Spacer(Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            Text(text = subtitle, style = MaterialTheme.typography.bodySmall)
        }
        Icon(Icons.Filled.ChevronRight, null)
    }
}

/** A clickable card around a [FeatureItem]. */
@Composable
private fun FeatureCard(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        SwitchingComposable(icon, title, subtitle, 0, 7).invoke(currentComposer, 0)
    }
}

/** The scaffold shared by the settings pages: a title block, a back button and the content. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsPage(
    title: Any,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { RawContent(title) },
                navigationIcon = navigationIcon,
                actions = actions
            )
        },
        content = content
    )
}

/** A back button built from a raw back-arrow singleton. */
@Composable
internal fun RawBackButton(onNavigateBack: () -> Unit, icon: Any) {
    androidx.compose.material3.IconButton(onClick = onNavigateBack) { RawContent(icon) }
}

/**
 * Settings hub: the pages of the app's settings, the privacy policy and, for a signed-in user, Log
 * Out. The top bar's premium icon opens the account status or the upgrade page.
 */
@Composable
fun SettingsScreen(viewModel: MainViewModel, onNavigateTo: (Screen) -> Unit, onNavigateBack: () -> Unit) {
    val isPremium by viewModel.isPremiumUser.collectAsState()
    val isLoggedIn by viewModel.isLoggedIn.collectAsState()
    val singletons = MainActivityComposables
    SettingsPage(
        title = singletons.settingsTitle,
        navigationIcon = { RawBackButton(onNavigateBack, singletons.settingsBackIcon) },
        actions = { SettingsTopAppBarContent(isPremium, onNavigateTo)(this) }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            FeatureCard(Icons.Filled.Security, "App Security", "App lock, device unlock, screenshots.") {
                PresetCallbackAction(onNavigateTo, 3).invoke()
            }
            FeatureCard(Icons.Filled.Palette, "Appearance", "Theme and color palette.") {
                PresetCallbackAction(onNavigateTo, 4).invoke()
            }
            FeatureCard(Icons.Filled.Storage, "Data", "Export or import an encrypted backup.") {
                PresetCallbackAction(onNavigateTo, 5).invoke()
            }
            FeatureCard(Icons.Filled.Build, "Standard Features", "Assistant, security check, password generator.") {
                onNavigateTo(Screen.StandardFeaturesSettings)
            }
            FeatureCard(Icons.Filled.WorkspacePremium, "Premium Features", "Intrusion detection, decoy vault and more.") {
                onNavigateTo(Screen.PremiumFeaturesSettings)
            }
            TextButton(onClick = { onNavigateTo(Screen.PrivacyPolicy) }) {
                RawRowContent(singletons.privacyPolicyButtonContent)
            }
            if (isLoggedIn) {
                OutlinedButton(onClick = { viewModel.logout() }, modifier = Modifier.fillMaxWidth()) {
                    RawRowContent(singletons.logOutButtonContent)
                }
            }
        }
    }
}

/** Appearance: the theme buttons store "light", "dark" or "system"; the palette menu stores a palette. */
@Composable
fun AppearanceSettingsScreen(viewModel: MainViewModel, onNavigateBack: () -> Unit) {
    val themePreference by viewModel.themePreference.collectAsState()
    val colorPalette by viewModel.colorPalettePreference.collectAsState()
    val singletons = MainActivityComposables
    val onThemeChange: (String) -> Unit = { viewModel.setThemePreference(it) }
    SettingsPage(
        title = singletons.appearanceTitle,
        navigationIcon = { AppearanceSettingsScreenContent(onNavigateBack)() }
    ) { padding ->
        AppearanceSettingsContent(
            onUseDarkThemeChange = { useDark ->
                when (useDark) {
                    false -> PresetCallbackAction(onThemeChange, 0).invoke()
                    true -> PresetCallbackAction(onThemeChange, 1).invoke()
                    null -> PresetCallbackAction(onThemeChange, 2).invoke()
                }
            },
            useDarkTheme = when (themePreference) {
                "light" -> false
                "dark" -> true
                else -> null
            },
            currentColorPalette = colorPalette,
            onColorPaletteChange = { viewModel.setColorPalettePreference(it) },
            padding = padding
        )
    }
}

/** Tools & Features, opened from the main top bar: the three feature pages. */
@Composable
fun ToolsScreen(onNavigateTo: (Screen) -> Unit, onNavigateBack: () -> Unit) {
    val singletons = MainActivityComposables
    SettingsPage(
        title = singletons.toolsTitle,
        navigationIcon = { NavigationIconContent(onNavigateBack) }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Card(onClick = { PresetCallbackAction(onNavigateTo, 6).invoke() }, modifier = Modifier.fillMaxWidth()) {
                SwitchingComposable(Icons.Filled.Build, "Standard Features", "Assistant, security check, password generator.", 0, 7).invoke(currentComposer, 0)
            }
            Card(onClick = { PresetCallbackAction(onNavigateTo, 7).invoke() }, modifier = Modifier.fillMaxWidth()) {
                SwitchingComposable(Icons.Filled.WorkspacePremium, "Premium Features", "Intrusion detection, decoy vault and more.", 0, 7).invoke(currentComposer, 0)
            }
            Card(onClick = { PresetCallbackAction(onNavigateTo, 8).invoke() }, modifier = Modifier.fillMaxWidth()) {
                SwitchingComposable(Icons.Filled.Code, "Advanced Features", "Tools for debugging and development.", 0, 7).invoke(currentComposer, 0)
            }
        }
    }
}

/** The static privacy policy. */
@Composable
fun PrivacyPolicyScreen(onNavigateBack: () -> Unit) {
    SettingsPage(
        title = MainActivityComposables.privacyPolicyTitle,
        navigationIcon = { RawContent(SettingsPageContent(0, 2, onNavigateBack)) }
    ) { padding ->
        PrivacyPolicyContent(padding)
    }
}
