/*
 * Runs the app's entry screen and routes between its other screens. The database, repository and
 * view model are created lazily, and only when the view model is first used. onCreate applies the
 * security settings and may show the device unlock prompt. It then builds the compose content.
 * That content reads four pieces of remembered state: the current screen, plus the lockboxes for
 * the rename, delete and delay-password dialogs. Each dialog shows whenever its state is non-null,
 * and each dismiss clears that state. The view model's events pass through handleEvent. The
 * callback objects below hold lambda bodies that work on the activity or on these states.
 */
package app.vault

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import peldevo.vault.AccountStatusScreen
import peldevo.vault.AddLockboxScreen
import peldevo.vault.AdvancedFeaturesScreen
import peldevo.vault.AppLockScreen
import peldevo.vault.AppSecuritySettingsScreen
import peldevo.vault.AppearanceSettingsScreen
import peldevo.vault.ContentScreen
import peldevo.vault.DataSettingsScreen
import peldevo.vault.DelayPasswordDialog
import peldevo.vault.DeleteLockboxDialog
import peldevo.vault.IntrusionDetectionScreen
import peldevo.vault.MainScreen
import peldevo.vault.PremiumFeaturesSettingsScreen
import peldevo.vault.PrivacyPolicyScreen
import peldevo.vault.SettingsScreen
import peldevo.vault.StandardFeaturesSettingsScreen
import peldevo.vault.ToolsScreen
import peldevo.vault.UpgradeScreen
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.Lockbox
import peldevo.vault.data.LockboxRepository
import peldevo.vault.ui.theme.PeldevoVaultTheme
import peldevo.vault.ui.viewmodel.MainViewModel
import peldevo.vault.ui.viewmodel.UiEvent
import peldevo.vault.ui.viewmodel.ViewModelFactory

/**
 * The launcher activity: the app lock screen while the app is locked, else the lockbox list and the
 * screens reached from it. The current screen is compose state of the content; the view model's
 * events drive the toasts, the navigation and the security responses.
 */
class MainActivity : FragmentActivity() {

    /**
     * Opened on first access, which happens when the view model factory builds the repository.
     */
    private val database by lazy { AppDatabase.getDatabase(this) }
    private val repository by lazy {
        LockboxRepository(
            database.lockboxDao(),
            database.massiveVaultDao(),
            database.accessLogDao(),
            database.savedPasswordDao()
        )
    }
    /**
     * The factory runs only when no view model exists yet for this activity. A view model that
     * survives a configuration change keeps its repository.
     */
    internal val viewModel: MainViewModel by viewModels {
        ViewModelFactory(repository, application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the lock check below, so these settings apply even while the app is
        // locked.
        followSecuritySettings(this, viewModel)
        // These flags are read once with .value rather than collected. The prompt therefore shows
        // only at creation, when the app is locked and device unlock is on.
        if (!viewModel.isAppUnlocked.value && viewModel.isDeviceUnlockEnabled.value) {
            showDeviceUnlockPrompt(this, viewModel)
        }

        setContent {
            val themePreference by viewModel.themePreference.collectAsState()
            val colorPalettePreference by viewModel.colorPalettePreference.collectAsState()
            // Any other preference value follows the system setting
            val darkTheme = when (themePreference) {
                "dark" -> true
                "light" -> false
                else -> null
            } ?: isSystemInDarkTheme()
            // The palette preference goes to the theme as it is. Only the theme preference is
            // mapped to a dark or light choice.
            PeldevoVaultTheme(darkTheme = darkTheme, colorPalette = colorPalettePreference) {
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    // Collected, so a change in the unlocked state recomposes the content and
                    // swaps the lock screen for the current screen.
                    val isAppUnlocked by viewModel.isAppUnlocked.collectAsState()
                    // remember keeps these states across recompositions but not across activity
                    // recreation. After a recreation the screen starts again at Main with no
                    // dialog open.
                    val currentScreen = remember { mutableStateOf<Screen>(Screen.Main) }
                    val lockboxToDelete = remember { mutableStateOf<Lockbox?>(null) }
                    val selectedLockbox = remember { mutableStateOf<Lockbox?>(null) }
                    val delayPasswordLockbox = remember { mutableStateOf<Lockbox?>(null) }
                    // The router is built around currentScreen and cast to the function type the
                    // screens expect. The same navigateTo is shared by every screen below.
                    val navigateTo = StateSetter(8, currentScreen) as (Screen) -> Unit
                    val backToMain: () -> Unit = { navigateTo(Screen.Main) }

                    // The Unit key starts this collector once for the composition and does not
                    // restart it on recomposition. Events are handled while the content is shown.
                    LaunchedEffect(Unit) {
                        viewModel.event.collect { event ->
                            handleEvent(event, currentScreen, delayPasswordLockbox)
                        }
                    }

                    // This branch is checked before the lock state. The decoy vault therefore
                    // opens even while the real app is locked.
                    if (currentScreen.value == Screen.DecoyVault) {
                        // The decoy password opens the decoy vault; the real vault stays locked.
                        LaunchedEffect(Unit) {
                            // The target is named by class string, not by class reference. The
                            // screen is then reset to Main, so returning to this activity does not
                            // launch the decoy again.
                            startActivity(Intent().setClassName(this@MainActivity, "app.vault.DecoyVaultActivity"))
                            currentScreen.value = Screen.Main
                        }
                    } else if (!isAppUnlocked) {
                        // The lock screen's second argument reopens the device unlock prompt on
                        // request.
                        AppLockScreen(viewModel) { showDeviceUnlockPrompt(this@MainActivity, viewModel) }
                    } else {
                        when (val screen = currentScreen.value) {
                            // The list screen gets two routers: one for the rename dialog state
                            // and one for the delete dialog state. Setting either one opens its
                            // dialog below.
                            Screen.Main -> MainScreen(
                                viewModel,
                                navigateTo,
                                StateSetter(10, selectedLockbox) as (Lockbox) -> Unit,
                                StateSetter(9, lockboxToDelete) as (Lockbox) -> Unit
                            )
                            Screen.AddLockbox -> AddLockboxScreen(viewModel, backToMain)
                            is Screen.Content -> ContentScreen(
                                screen,
                                viewModel,
                                backToMain,
                                StateSetter(9, lockboxToDelete) as (Lockbox) -> Unit
                            )
                            Screen.Settings -> SettingsScreen(viewModel, navigateTo, backToMain)
                            Screen.Tools -> ToolsScreen(navigateTo, backToMain)
                            Screen.AppearanceSettings -> AppearanceSettingsScreen(viewModel) { navigateTo(Screen.Settings) }
                            Screen.AppSecuritySettings -> AppSecuritySettingsScreen(viewModel) { navigateTo(Screen.Settings) }
                            Screen.DataSettings -> DataSettingsScreen(viewModel) { navigateTo(Screen.Settings) }
                            Screen.StandardFeaturesSettings -> StandardFeaturesSettingsScreen { navigateTo(Screen.Settings) }
                            Screen.PremiumFeaturesSettings -> PremiumFeaturesSettingsScreen(viewModel, navigateTo) {
                                navigateTo(Screen.Settings)
                            }
                            Screen.IntrusionDetection -> IntrusionDetectionScreen(viewModel) {
                                navigateTo(Screen.PremiumFeaturesSettings)
                            }
                            Screen.AdvancedFeatures -> AdvancedFeaturesScreen { navigateTo(Screen.Tools) }
                            Screen.PrivacyPolicy -> PrivacyPolicyScreen { navigateTo(Screen.Settings) }
                            Screen.AccountStatus -> AccountStatusScreen(viewModel, navigateTo) { navigateTo(Screen.Settings) }
                            Screen.Upgrade -> UpgradeScreen(viewModel, navigateTo) { navigateTo(Screen.Settings) }
                            // Empty, because the DecoyVault screen is handled before the lock
                            // check and never reaches this when.
                            Screen.DecoyVault -> {}
                        }

                        // The rename dialog is built through a router and invoked directly with
                        // the current composer. The confirm closes the dialog first, then passes
                        // the typed name to renameLockbox.
                        selectedLockbox.value?.let { lockbox ->
                            val onDismiss: () -> Unit = { selectedLockbox.value = null }
                            val onConfirm: (String) -> Unit = { newName ->
                                selectedLockbox.value = null
                                viewModel.renameLockbox(lockbox, newName)
                            }
                            SwitchingComposable(lockbox, onDismiss, onConfirm as kotlin.Function<*>, 0, 8)
                                .invoke(currentComposer, 0)
                        }
                        // The confirm router depends on where the delete came from. On a content
                        // screen it also receives currentScreen. From the list it receives the
                        // activity twice and the dialog state.
                        lockboxToDelete.value?.let { lockbox ->
                            DeleteLockboxDialog(
                                lockbox,
                                onDismiss = { lockboxToDelete.value = null },
                                onConfirm = if (currentScreen.value is Screen.Content) {
                                    MainThunkRouter(this@MainActivity, lockboxToDelete, currentScreen, 4) as () -> Unit
                                } else {
                                    MainThunkRouter(this@MainActivity, this@MainActivity, lockboxToDelete, 3) as () -> Unit
                                }
                            )
                        }
                        // Opened by the ShowDelayPasswordDialog event. Unlock closes the dialog
                        // before attemptDelayUnlock runs, so a failed attempt does not leave it
                        // open.
                        delayPasswordLockbox.value?.let { lockbox ->
                            DelayPasswordDialog(
                                lockbox,
                                onDismiss = { delayPasswordLockbox.value = null },
                                onUnlock = { password ->
                                    delayPasswordLockbox.value = null
                                    viewModel.attemptDelayUnlock(lockbox, password)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /** With stealth mode on, the app's own launcher entry goes once the app closes; the alias stays. */
    override fun onDestroy() {
        super.onDestroy()
        // isChangingConfigurations skips disabling on a rotation or other recreation. Only a real
        // destroy with stealth mode on hides the entry.
        if (viewModel.isStealthModeEnabled.value && !isChangingConfigurations) {
            // DONT_KILL_APP lets the running process continue while the component is disabled.
            packageManager.setComponentEnabledSetting(
                ComponentName(this, "app.vault.MainActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    /** One event of the view model: security responses first, then toasts and navigation. */
    private fun handleEvent(
        event: UiEvent,
        currentScreen: MutableState<Screen>,
        delayPasswordLockbox: MutableState<Lockbox?>
    ) {
        // A true result means the security handler consumed the event, and nothing else acts on
        // it.
        if (handleSecurityEvent(this, viewModel, event)) return
        // Events not listed fall into the else branch and are ignored.
        when (event) {
            is UiEvent.ShowToast -> Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show()
            is UiEvent.UnlockSuccess ->
                MainThunkRouter(this, Screen.Content(event.lockbox, event.decryptedContent), currentScreen, 7).invoke()
            is UiEvent.ShowDelayPasswordDialog -> delayPasswordLockbox.value = event.lockbox
            is UiEvent.GoToAddLockboxScreen ->
                (StateSetter(11, currentScreen) as (Screen) -> Unit).invoke(Screen.AddLockbox)
            is UiEvent.GoToScreen -> when (event.screen) {
                "Upgrade" -> currentScreen.value = Screen.Upgrade
                "Main" -> currentScreen.value = Screen.Main
                is Screen -> currentScreen.value = event.screen
            }
            is UiEvent.GoToDecoyVault -> currentScreen.value = Screen.DecoyVault
            is UiEvent.ViewLargeFile -> startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(event.uri, event.mimeType)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
            is UiEvent.FileDownloaded ->
                Toast.makeText(this, "File saved to ${event.uri.path}", Toast.LENGTH_LONG).show()
            else -> {}
        }
    }
}

/** The lambda bodies of onCreate's content that work on the activity itself. */
object LockboxDeleteCallbacks {

    /** Confirms the delete of a lockbox from the list. */
    @JvmStatic
    fun confirmDeleteFromList(activity: MainActivity, context: MainActivity, lockboxToDelete: MutableState<Lockbox?>): Any {
        // The let skips the delete when no lockbox is set. The dialog state is cleared either way.
        lockboxToDelete.value?.let { activity.viewModel.deleteLockbox(it) }
        lockboxToDelete.value = null
        return Unit
    }

    /** Confirms the delete of the opened lockbox and returns to the list. */
    @JvmStatic
    fun confirmDeleteOpened(activity: MainActivity, lockboxToDelete: MutableState<Lockbox?>, currentScreen: MutableState<Screen>): Any {
        // Unlike the list delete, this also switches back to Main, so the screen of the deleted
        // lockbox is left.
        lockboxToDelete.value?.let { activity.viewModel.deleteLockbox(it) }
        lockboxToDelete.value = null
        currentScreen.value = Screen.Main
        return Unit
    }
}

/** The state setters and activity actions of onCreate's content. */
object MainActivityCallbacks {

    /**
     * Every member here returns Unit typed as Any, so each fits a caller that expects a value
     * back.
     */
    @JvmStatic
    fun requestDeviceAdmin(
        activity: MainActivity,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        adminComponent: ComponentName
    ): Any {
        // The package-qualified name selects the top-level function instead of this member of the
        // same name.
        app.vault.requestDeviceAdmin(activity.viewModel, launcher, adminComponent)
        return Unit
    }

    @JvmStatic
    fun removeDeviceAdmin(dpm: DevicePolicyManager, adminComponent: ComponentName, activity: MainActivity): Any {
        // Qualified for the same reason as requestDeviceAdmin: it calls the top-level function,
        // not this member.
        app.vault.removeDeviceAdmin(dpm, adminComponent, activity.viewModel)
        return Unit
    }

    /** An unlocked lockbox: its content screen becomes the current one. */
    @JvmStatic
    fun openContent(activity: MainActivity, content: Screen.Content, currentScreen: MutableState<Screen>): Any {
        // A Content screen makes onCreate's when show ContentScreen for this lockbox and its
        // decrypted content.
        currentScreen.value = content
        return Unit
    }

    @JvmStatic
    fun setSelectedDuration(value: Int, state: MutableState<Int>): Any {
        // Stored as given, with no range check. Limits must come from the caller's choices.
        state.value = value
        return Unit
    }

    @JvmStatic
    fun setTimeoutDuration(value: Int, state: MutableState<Int>): Any {
        // Stored as given, with no range check, like setSelectedDuration.
        state.value = value
        return Unit
    }

    @JvmStatic
    fun setWrongAttemptsLimit(value: Int, state: MutableState<Int>): Any {
        // Stored as given, with no range check. A zero or negative value is accepted here.
        state.value = value
        return Unit
    }

    @JvmStatic
    fun navigateTo(currentScreen: MutableState<Screen>, screen: Screen): Any {
        // Same effect as setCurrentScreen. Either one replaces the shown screen on the next
        // composition.
        currentScreen.value = screen
        return Unit
    }

    @JvmStatic
    fun setLockboxToDelete(lockboxToDelete: MutableState<Lockbox?>, lockbox: Lockbox): Any {
        // A non-null value makes onCreate show DeleteLockboxDialog for this lockbox.
        lockboxToDelete.value = lockbox
        return Unit
    }

    /** The lockbox whose rename dialog is open. */
    @JvmStatic
    fun setSelectedLockbox(selectedLockbox: MutableState<Lockbox?>, lockbox: Lockbox): Any {
        selectedLockbox.value = lockbox
        return Unit
    }

    @JvmStatic
    fun setCurrentScreen(currentScreen: MutableState<Screen>, screen: Screen): Any {
        currentScreen.value = screen
        return Unit
    }
}
