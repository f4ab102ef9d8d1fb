/*
 * Shows the premium upgrade offer, the account login page and the account status page, all driven
 * by flows read from MainViewModel. UpgradeScreen watches isPremiumUser and moves to AccountStatus
 * once it turns true; its login button swaps in LoginScreen in place, and that screen's back
 * action clears the flag again. The redeem dialog stays open until redeemCode returns true. The
 * plain functions at the end run these composables on a Composer they are given and return Unit as
 * Any, for callers that expect an Object result.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.vault.StateCallbackAction
import app.vault.StateSetter
import app.vault.Screen
import app.vault.SwitchingComposable
import peldevo.vault.ui.viewmodel.MainViewModel
import peldevo.vault.ui.viewmodel.redeemCode
import peldevo.vault.ui.viewmodel.refreshPremiumStatus

/*
 * The account pages: the upgrade offer (subscribe, refresh, login, redeem code), the login page
 * of the account service and the account status with Log Out.
 */

/**
 * Go Premium. Its login button opens the login page in place; a premium user who arrives here
 * (after a login or a redeemed code) is sent on to the account status.
 */
@Composable
fun UpgradeScreen(viewModel: MainViewModel, onNavigateTo: (Screen) -> Unit, onNavigateBack: () -> Unit) {
    val isPremium by viewModel.isPremiumUser.collectAsState()
    val showLogin = remember { mutableStateOf(false) }
    val showRedeemDialog = remember { mutableStateOf(false) }
    // Keyed on isPremium, so this runs at first composition and again whenever the flag changes. A
    // user who is already premium on arrival is sent on at once, and a false value navigates
    // nowhere.
    LaunchedEffect(isPremium) {
        if (isPremium) onNavigateTo(Screen.AccountStatus)
    }
    // While showLogin is true, nothing below composes, not even the redeem dialog. The remembered
    // flags survive, so going back from login shows the offer again.
    if (showLogin.value) {
        LoginScreen(viewModel) { showLogin.value = false }
        return
    }
    val singletons = MainActivityComposables
    SettingsPage(
        title = singletons.upgradeTitle,
        navigationIcon = { RawBackButton(onNavigateBack, singletons.upgradeBackIcon) }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(24.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All three lambdas are () -> Unit, so putting them in a different order still
            // compiles. They go in the same login, subscribe, refresh order as UpgradeContent's
            // parameters.
            SwitchingComposable(
                { showLogin.value = true },
                { viewModel.openWebsiteForSubscription() },
                { viewModel.refreshPremiumStatus() },
                0
            ).invoke(currentComposer, 0)
            TextButton(onClick = { showRedeemDialog.value = true }) { RawContent(singletons.enterCodeText) }
        }
    }
    // Set false by dismiss or by a successful redeem, so the flag outlives each dialog instance.
    if (showRedeemDialog.value) {
        // If redeemCode returns false, the dialog stays composed with the typed code kept, and the
        // user can retry.
        RedeemCodeDialog(
            onDismiss = { showRedeemDialog.value = false },
            onRedeem = { code ->
                if (viewModel.redeemCode(code)) showRedeemDialog.value = false
            }
        )
    }
}

/** The offer itself: what premium brings and the three ways to get it. */
@Composable
fun UpgradeContent(onLogin: () -> Unit, onSubscribe: () -> Unit, onRefresh: () -> Unit) {
    val singletons = MainActivityComposables
    // A null contentDescription marks the icon as decorative for accessibility services.
    Icon(
        Icons.Filled.WorkspacePremium,
        contentDescription = null,
        modifier = Modifier.size(64.dp),
        tint = MaterialTheme.colorScheme.primary
    )
    Text("Unlock every feature", style = MaterialTheme.typography.headlineSmall)
    Text(
        "Unlimited lockboxes, intrusion detection with intruder selfies, the massive vault, stealth mode, the decoy vault and the failed-attempt responses.",
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center
    )
    // The filled button sets subscribing apart as the main action, with login outlined and refresh
    // shown only as text.
    Button(onClick = onSubscribe, modifier = Modifier.fillMaxWidth()) { RawRowContent(singletons.subscribeLabel) }
    OutlinedButton(onClick = onLogin, modifier = Modifier.fillMaxWidth()) { RawContent(singletons.loginForPremiumText) }
    TextButton(onClick = onRefresh) { RawRowContent(singletons.refreshPremiumLabel) }
}

/** Sign-in with the account service; a premium account is granted premium. */
@Composable
fun LoginScreen(viewModel: MainViewModel, onNavigateBack: () -> Unit) {
    val isLoading by viewModel.isLoading.collectAsState()
    // These states are owned here and passed as MutableState, so LoginScreenContent can both show
    // and edit them. They reset whenever LoginScreen leaves composition, for example when
    // UpgradeScreen clears showLogin.
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val singletons = MainActivityComposables
    // Nothing here navigates after a login. When this screen is shown from UpgradeScreen, that
    // screen's LaunchedEffect still runs because it comes before the early return, and it moves on
    // once isPremiumUser turns true.
    SettingsPage(
        title = singletons.loginForPremiumText,
        navigationIcon = { RawContent(LoginScreenBackButton(onNavigateBack)) }
    ) { padding ->
        RawLoginContent(
            LoginScreenContent(
                isLoading = isLoading,
                onLogin = { mail, pass -> viewModel.login(mail, pass) },
                onGoToWebsite = { viewModel.openWebsiteForSubscription() },
                email = email,
                password = password
            ),
            padding
        )
    }
}

/**
 * content is typed Any, so what gets drawn is decided by RawComposableBlocks, not by this
 * signature.
 */
@Composable
private fun RawLoginContent(content: Any, padding: androidx.compose.foundation.layout.PaddingValues) {
    RawComposableBlocks.invoke(content, padding, currentComposer, 0)
}

/** The signed-in account and its premium state, with Log Out. */
@Composable
fun AccountStatusScreen(viewModel: MainViewModel, onNavigateTo: (Screen) -> Unit, onNavigateBack: () -> Unit) {
    val isPremium by viewModel.isPremiumUser.collectAsState()
    val isLoggedIn by viewModel.isLoggedIn.collectAsState()
    // The preference is read again only when isLoggedIn changes. If the stored email changes while
    // the login state stays the same, the new value is not shown until a key change or a fresh
    // composition.
    val email = remember(isLoggedIn) { viewModel.prefs.getString("durvex_email", null) }
    val singletons = MainActivityComposables
    SettingsPage(
        title = singletons.accountStatusTitle,
        navigationIcon = { AccountStatusNavigationIcon(onNavigateBack)() }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(Icons.Filled.AccountCircle, contentDescription = null, modifier = Modifier.size(64.dp))
            // A logged-in user with no stored email still reads "Not signed in".
            Text(if (isLoggedIn && email != null) email else "Not signed in", style = MaterialTheme.typography.titleMedium)
            Text(
                if (isPremium) "Premium: active" else "Premium: not active",
                style = MaterialTheme.typography.bodyLarge,
                color = if (isPremium) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            )
            // Premium and login are checked separately. A premium user who redeemed a code without
            // logging in sees neither Upgrade nor Log Out.
            if (!isPremium) {
                Button(onClick = { onNavigateTo(Screen.Upgrade) }, modifier = Modifier.fillMaxWidth()) { Text("Upgrade") }
            }
            if (isLoggedIn) {
                // logout runs before the navigation, so the Settings screen composes after the
                // logout call has returned.
                OutlinedButton(
                    onClick = {
                        viewModel.logout()
                        onNavigateTo(Screen.Settings)
                    },
                    modifier = Modifier.fillMaxWidth()
                ) { RawRowContent(singletons.logOutButtonContent) }
            }
        }
    }
}

/** A premium access code, checked offline when Redeem is pressed. */
@Composable
fun RedeemCodeDialog(onDismiss: () -> Unit, onRedeem: (String) -> Unit) {
    // Remembered inside the dialog, so every opening starts with an empty code.
    val code = remember { mutableStateOf("") }
    val singletons = MainActivityComposables
    // StateSetter case 1 sends typed text to RedeemCodeDialogCallbacks.onCodeChanged.
    // StateCallbackAction case 0 hands onRedeem and the code state to
    // RedeemCodeDialogCallbacks.onConfirmClicked.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { RawContent(singletons.enterCodeText) },
        text = {
            OutlinedTextField(
                value = code.value,
                onValueChange = StateSetter(1, code) as (String) -> Unit,
                label = { Text("Code") },
                singleLine = true
            )
        },
        confirmButton = {
            Button(onClick = { StateCallbackAction(onRedeem, code, 0).invoke() }, content = RedeemButton)
        },
        dismissButton = { TextButton(onClick = onDismiss) { RawRowContent(singletons.redeemCodeCancelLabel) } }
    )
}

// --- Entry points that mainlist's MainScreenEntries object hands on to --------------------------

/** MainScreenEntries.featureItem: a feature row, run with the caller's composer. */
fun mainSettingsFeatureItem(icon: androidx.compose.ui.graphics.vector.ImageVector, title: String, subtitle: String, composer: Composer): Any {
    // Unit is returned typed as Any, matching the Object results that Java dispatchers such as
    // SettingsPageContent pass back.
    composer.raw { FeatureItem(icon, title, subtitle) }
    return Unit
}

/** MainScreenEntries.standardFeaturesSettingsScreen: the back button of the standard features page. */
fun mainSettingsStandardBack(onNavigateBack: () -> Unit, composer: Composer): Any {
    composer.raw { RawBackButton(onNavigateBack, MainActivityComposables.standardFeaturesBackIcon) }
    return Unit
}

/** MainScreenEntries.privacyPolicyScreen: the back button of the privacy policy page. */
fun mainSettingsPrivacyBack(onNavigateBack: () -> Unit, composer: Composer): Any {
    // Unlike the standard page, the privacy back button goes through the PrivacyPolicyBackButton
    // wrapper rather than RawBackButton.
    composer.raw { RawContent(PrivacyPolicyBackButton(onNavigateBack)) }
    return Unit
}

/** MainScreenEntries.upgradeContent: the upgrade offer, run with the caller's composer. */
fun mainSettingsUpgradeContent(onLogin: () -> Unit, onSubscribe: () -> Unit, onRefresh: () -> Unit, composer: Composer): Any {
    // UpgradeContent emits its icon, texts and buttons with no layout of its own, so this Column
    // stacks and centres them. It adds no padding or scrolling, unlike the column in
    // UpgradeScreen.
    composer.raw { Column(horizontalAlignment = Alignment.CenterHorizontally) { UpgradeContent(onLogin, onSubscribe, onRefresh) } }
    return Unit
}
