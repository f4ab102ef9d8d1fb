/*
 * Robolectric UI tests for the settings area of MainActivity. Each test finds Compose nodes by
 * their text, taps them, then checks what the screen shows and what reached the shared preferences
 * file. Preferences seeded before launch() are committed synchronously, so the view model reads
 * them at start. Values written by the app after a tap are polled with waitFor rather than read at
 * once. SettingsTestBase adds preference and switch helpers on top of the launch, click, type,
 * settle and waitFor members it inherits; switchOf locates a row's switch by its vertical position
 * next to the title.
 */
package app.vault

import android.content.Intent
import android.content.SharedPreferences
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import peldevo.vault.ComposeScreen
import peldevo.vault.ComposeScreen.has
import peldevo.vault.ui.theme.ColorPalette

/** Helpers of the settings-area tests: the preferences and the switch of a settings row. */
abstract class SettingsTestBase : MainActivityTestBase() {

    /** Frames only follow the clock, so an open dropdown menu cannot keep the looper busy forever. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /**
     * Each access opens the same private (mode 0) file, so a value seeded before launch and a
     * value the app writes after a tap both go through this one store.
     */
    protected val prefs: SharedPreferences
        get() = context.getSharedPreferences("PeldevoVaultPrefs", 0)

    /** Premium is set by test code only, as the stored flag the view model reads at start. */
    protected fun setPremium() = prefs.edit().putBoolean("key_is_premium", true).commit()

    /**
     * Takes the last match in traversal order, so a title that also appears in a later window,
     * such as a dialog, wins over the one beneath it. The failure message lists every text on
     * screen to help find a renamed label.
     */
    private fun titleNode(title: String): SemanticsNode =
        ComposeScreen.nodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }
            ?: throw AssertionError("'$title' not on screen: ${ComposeScreen.texts()}")

    /**
     * Depth-first walk that returns the node before its descendants and keeps every node carrying
     * a ToggleableState, whether switch or checkbox.
     */
    private fun toggles(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) listOf(node) else emptyList()) +
            node.children.flatMap { toggles(it) }

    /** The switch in the row titled [title]: the one level with the title. */
    protected fun switchOf(title: String): SemanticsNode {
        // The search is limited to the title's own window: climbing to the root keeps switches in
        // other windows out of the candidates.
        val titleNode = titleNode(title)
        var root = titleNode
        while (root.parent != null) root = root.parent!!
        // Unclipped positions: rows scrolled out of the window still have their own places.
        fun centerY(n: SemanticsNode) = n.positionInRoot.y + n.size.height / 2f
        // Example: with the title centred at y=300 and switches at 290 and 420, the distances are
        // 10 and 120, so the switch at 290 is chosen. On a tie, minByOrNull keeps the first node
        // in traversal order.
        val y = centerY(titleNode)
        return toggles(root).minByOrNull { kotlin.math.abs(centerY(it) - y) }
            ?: throw AssertionError("no switch next to '$title'")
    }

    /**
     * Indexing with config[] cannot throw here because switchOf only returns toggleable nodes.
     * Both Off and Indeterminate count as not on.
     */
    protected fun isOn(title: String) = switchOf(title).config[SemanticsProperties.ToggleableState] == ToggleableState.On

    /**
     * A switch counts as enabled exactly when its Disabled property is absent.
     */
    protected fun isEnabled(title: String) = switchOf(title).config.getOrNull(SemanticsProperties.Disabled) == null

    protected fun toggle(title: String) {
        // The switch's OnClick action is run directly, since the switch itself may carry no text
        // for click() to find. settle() follows so later lookups run after the tap's work.
        switchOf(title).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * Null when no toast has been shown in this test.
     */
    protected fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * With no page the test stays on the settings hub; otherwise the page title is tapped once the
     * hub is open.
     */
    protected fun openSettings(page: String? = null) {
        click("Settings")
        if (page != null) click(page)
    }
}

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest : SettingsTestBase() {

    @Test
    fun settingsHubOpensEachPageAndComesBack() {
        launch()
        openSettings()
        // Each page maps to a text that is only expected on that page, so a wrong page fails with
        // the page name as the message.
        val pages = mapOf(
            "App Security" to "Enable App Lock",
            "Appearance" to "Color palette",
            "Data" to "Export Backup",
            "Standard Features" to "Password Generator",
            "Premium Features" to "High-Risk Security",
            "Privacy Policy" to "Privacy Policy for Peldevo Vault"
        )
        for ((page, content) in pages) {
            click(page)
            assertTrue(page, has(content))
            // The Premium Features page is left by its "Go back" control, the other pages by
            // "Back". After each return, "Upgrade to Premium" proves the hub is showing again.
            click(if (page == "Premium Features") "Go back" else "Back")
            assertTrue(has("Upgrade to Premium"))
        }
        // The premium icon leads an unpaid user to the upgrade offer.
        click("Upgrade to Premium")
        assertTrue(has("Go Premium"))
        // Two steps back: from the upgrade offer to the hub, then from the hub to the lockbox
        // list.
        click("Back")
        click("Back")
        assertTrue(has("Add Lockbox"))
    }

    @Test
    fun themeAndPaletteAreKeptAfterARestart() {
        launch()
        openSettings("Appearance")
        click("Dark")
        // "Default" is tapped before "Oceanic" can be picked.
        click("Default")
        click("Oceanic")
        // Both stored values must be present before the restart, because the new activity's view
        // model reads them when it starts.
        waitFor { prefs.getString("theme_preference", null) == "dark" && prefs.getString("color_palette_preference", null) == "Oceanic" }

        // launch() builds a fresh activity, and its view model must come up already holding the
        // dark theme and the Oceanic palette.
        val restarted = launch().get()
        assertEquals("dark", restarted.viewModel.themePreference.value)
        assertEquals(ColorPalette.Oceanic, restarted.viewModel.colorPalettePreference.value)
        openSettings("Appearance")
        assertTrue(has("Oceanic"))
        click("System")
        waitFor { prefs.getString("theme_preference", null) == "system" }
    }

    @Test
    fun premiumSwitchesAreRefusedForAnUnpaidUser() {
        val activity = launch().get()
        openSettings("Premium Features")
        assertFalse(isEnabled("Intrusion Detection"))
        assertFalse(isEnabled("Self-Destruct"))
        // The view model keeps its own check behind the switches.
        activity.viewModel.setIntrusionDetectionEnabled(true, false)
        waitFor { lastToast() == "This is a premium feature." }
        // The default of false means a missing key also counts as not stored.
        assertFalse(prefs.getBoolean("intrusion_detection_enabled", false))
        // A tap on a locked row leads to the upgrade offer.
        click("Log all successful and failed access attempts.")
        assertTrue(has("Go Premium"))
    }

    @Test
    fun premiumFeatureIsStoredWithPremiumSetByTestCode() {
        setPremium()
        launch()
        openSettings("Premium Features")
        toggle("Intrusion Detection")
        waitFor { prefs.getBoolean("intrusion_detection_enabled", false) }
        assertTrue(has("View Intrusion Logs"))
        toggle("Emergency Alarm")
        waitFor { prefs.getBoolean("emergency_alarm_enabled", false) }
        // The attempts sentence opens the attempts dialog; a number below 1 is refused.
        click("Plays a loud siren after 5 incorrect attempts.")
        type("Attempts", "0")
        click("Save")
        assertTrue(has("Enter a number of at least 1."))
        type("Attempts", "2")
        click("Save")
        // Reading with a default of 0 means the wait ends only once 2 is actually stored.
        waitFor { prefs.getInt("emergency_alarm_attempts", 0) == 2 }
        assertTrue(has("Plays a loud siren after 2 incorrect attempts."))
    }

    @Test
    fun decoyPasswordNeedsTwoMatchingFields() {
        setPremium()
        // App lock is seeded as on, and unlockApp() is then called directly so the lock screen
        // does not cover the settings.
        prefs.edit().putBoolean("app_lock_enabled", true).commit()
        val activity = launch().get()
        activity.viewModel.unlockApp()
        settle()
        openSettings("Premium Features")
        toggle("Decoy Vault")
        type("Password", "decoy")
        type("Confirm Password", "other")
        click("Save")
        assertTrue(has("Passwords do not match."))
        // Only the confirmation field is retyped; the Password field keeps "decoy" from before.
        type("Confirm Password", "decoy")
        click("Save")
        waitFor { prefs.getBoolean("decoy_vault_enabled", false) }
        // Only the presence of the stored hash is checked, not its value.
        assertTrue(prefs.getString("decoy_vault_hash", null) != null)
    }

    @Test
    fun loginIsRefusedByTheStandInAndAWrongCodeIsRefused() {
        launch()
        openSettings()
        click("Upgrade to Premium")
        click("Login for Premium")
        type("Email", "user@example.com")
        type("Password", "secret")
        click("Login & Verify Premium")
        // A failed login must leave the premium flag unset.
        waitFor { lastToast() == "No active premium subscription for this account." }
        assertFalse(prefs.getBoolean("key_is_premium", false))

        click("Back")
        click("Enter Code")
        type("Code", "WRONG-CODE-0000")
        click("Redeem")
        waitFor { lastToast() == "Invalid code." }
        assertFalse(prefs.getBoolean("key_is_premium", false))
        // After an invalid code the redeem page stays open.
        assertTrue(has("Redeem"))
    }

    @Test
    fun subscribeOpensTheSubscriptionPage() {
        val activity = launch().get()
        openSettings()
        click("Upgrade to Premium")
        click("Subscribe on store.example")
        // peekNextStartedActivity leaves the intent in place; nextStartedActivity then takes it
        // off the queue.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://vault-service.example/", intent.dataString)
    }

    @Test
    fun accountStatusShowsPremiumAndLogsOut() {
        setPremium()
        // The account email and a check timestamp of the current time are seeded next to the
        // premium flag.
        prefs.edit().putString("durvex_email", "user@example.com").putLong("last_check_timestamp", System.currentTimeMillis()).commit()
        launch()
        openSettings()
        click("Upgrade to Premium")
        assertTrue(has("user@example.com"))
        assertTrue(has("Premium: active"))
        click("Log Out")
        // Logging out must both clear the premium flag and remove the stored email.
        waitFor { !prefs.getBoolean("key_is_premium", false) && prefs.getString("durvex_email", null) == null }
        assertTrue(has("Upgrade to Premium"))
    }

    @Test
    fun toolsPagesStartTheirActivities() {
        val activity = launch().get()
        click("Tools")
        click("Standard Features")
        click("Security Check")
        // nextStartedActivity removes each intent as it is read, so every assertion sees only the
        // activity started by the tap just before it.
        assertEquals(SecurityCheckActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        click("Password Generator")
        assertEquals(PasswordGeneratorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The feature pages return to the settings hub.
        click("Back")
        assertTrue(has("Upgrade to Premium"))
        click("Back")
        click("Tools")
        click("Advanced Features")
        click("Database Inspector")
        assertEquals(DatabaseInspectorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        click("Back")
        // Back from a tools page returns to the "Tools & Features" hub.
        assertTrue(has("Tools & Features"))
    }
}
