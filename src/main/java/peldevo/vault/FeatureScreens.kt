/*
 * Builds the two feature pages on SettingsPage, each with a back button from SettingsPageContent
 * that calls onNavigateBack. The standard page scrolls a column of three full-width cards whose
 * bodies come from MainActivityComposables; each click builds a StartActivityAction from the
 * composition's context and invokes it. The advanced page hands its whole body to
 * AdvancedFeaturesPaddedContent. mainSettingsAdvancedBack emits the advanced page's back button
 * into a given composer.
 */
package peldevo.vault

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.vault.StartActivityAction
import app.vault.SettingsPageContent

/*
 * The feature pages whose rows start the feature activities: the standard features (assistant,
 * security check, password generator) and the advanced features (database inspector).
 */

/** Standard features: the assistant, the security check and the password generator. */
@Composable
fun StandardFeaturesSettingsScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val singletons = MainActivityComposables
    // Both pages pass 0 first to SettingsPageContent, but this page passes 1 as the second number
    // where the advanced page passes 0.
    SettingsPage(
        title = singletons.standardFeaturesTitle,
        navigationIcon = { RawContent(SettingsPageContent(0, 1, onNavigateBack)) }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The action is created inside the click lambda, so each tap builds a fresh one. The
            // three cards differ only in the number, 2, 3 or 4, and in their content.
            Card(onClick = { StartActivityAction(context, 2).invoke() }, modifier = Modifier.fillMaxWidth()) {
                RawColumnContent(singletons.assistantCardContent)
            }
            Card(onClick = { StartActivityAction(context, 3).invoke() }, modifier = Modifier.fillMaxWidth()) {
                RawColumnContent(singletons.securityCheckCardContent)
            }
            Card(onClick = { StartActivityAction(context, 4).invoke() }, modifier = Modifier.fillMaxWidth()) {
                RawColumnContent(singletons.passwordGeneratorCardContent)
            }
        }
    }
}

/** Advanced features: the database inspector. */
@Composable
fun AdvancedFeaturesScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    SettingsPage(
        title = MainActivityComposables.advancedFeaturesTitle,
        navigationIcon = { RawContent(SettingsPageContent(0, 0, onNavigateBack)) },
        content = AdvancedFeaturesPaddedContent(context)
    )
}

/** MainScreenEntries.advancedFeaturesScreen: the back button of the advanced features page. */
fun mainSettingsAdvancedBack(onNavigateBack: () -> Unit, composer: Composer): Any {
    // The composer runs the back button's content directly, and the return value is always Unit,
    // typed as Any.
    composer.raw { AdvancedFeaturesBackButtonContent(onNavigateBack)() }
    return Unit
}
