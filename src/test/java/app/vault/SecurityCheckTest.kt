/*
 * Checks which findings the security check screen lists for given preference states, in what
 * order, and how a rescan and the manual vault password check change them. Each test writes the
 * plain and encrypted preferences first. runScan then launches the activity with the intent
 * captured from MainActivity in the Before method. findingsShown keeps only known finding titles
 * in screen order, so both the set and the order can be asserted. waitUntil lays out every Compose
 * root on each pass, because the window never draws.
 */
package app.vault

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import peldevo.vault.ComposeScreen
import peldevo.vault.data.closeAppDatabase
import peldevo.vault.security.CryptoUtils

@RunWith(RobolectricTestRunner::class)
class SecurityCheckTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Only texts in this list count as findings; all other screen text is ignored.
     */
    private val findingTitles = listOf(
        "App Not Secured", "Auto-Relock Disabled", "Massive Vault Unprotected", "Password Too Short", "Items Currently Unlocked"
    )

    private fun mainPrefs(): SharedPreferences = context.getSharedPreferences("PeldevoVaultPrefs", Context.MODE_PRIVATE)

    /**
     * Opens the encrypted preferences file with the master key so a test can store the vault's
     * protection flag and lock hash.
     */
    private fun vaultPrefs(): SharedPreferences = EncryptedSharedPreferences.create(
        "Peldevo_massive_vault_prefs", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    private lateinit var controller: ActivityController<SecurityCheckActivity>
    /**
     * Valid only after runScan has built the controller.
     */
    private val activity: SecurityCheckActivity get() = controller.get()

    // Robolectric adds the window as not app-visible, so it never draws, and Compose measures at
    // draw time whatever does not resize the root (a finding added to the list): lay out here.
    private fun layOut(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        // Walks the whole view tree depth first, because Compose roots can sit at any depth below
        // the decor view.
        if (view is ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // Layout runs before every check, including the first, so each condition sees the current
        // list.
        while (layOut(activity.window.decorView).let { !condition() }) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen: ${ComposeScreen.texts()}")
            Thread.sleep(20)
            ComposeScreen.idle()
        }
    }

    /** Taken before each test sets the preferences that the scan reads. */
    private lateinit var openedFromMainActivity: android.content.Intent

    private fun runScan() {
        controller = Robolectric.buildActivity(SecurityCheckActivity::class.java, openedFromMainActivity).setup()
        // The manual check button appears once the scan ends, so it marks completion.
        waitUntil("the end of the scan") { ComposeScreen.has("Manually Check Vault Password") }
    }

    private fun findingsShown(): List<String> = ComposeScreen.texts().filter { it in findingTitles }

    @Before
    fun openFromMainActivity() {
        openedFromMainActivity = startedFromMainActivity("Tools", "Standard Features", "Security Check")
    }

    // Ends the screen's coroutines before Robolectric drops the main looper's queue: a dispatch
    // dropped there would leave Compose's shared main dispatcher stuck for the next test.
    @After
    fun closeActivityAndDatabase() {
        // Not guarded, since every test calls runScan and so builds the controller.
        controller.pause().stop().destroy()
        ComposeScreen.idle()
        closeAppDatabase()
    }

    @Test
    fun withoutAppLockTheCriticalFindingComesFirst() {
        mainPrefs().edit().putBoolean("app_lock_enabled", false).putBoolean("massive_vault_enabled", true).commit()
        runScan()
        // Exactly two findings, with the critical one first.
        assertEquals(listOf("App Not Secured", "Massive Vault Unprotected"), findingsShown())
    }

    @Test
    fun appLockAndRelockClearTheFindingsAndReScanSeesChanges() {
        mainPrefs().edit().putBoolean("app_lock_enabled", true).putBoolean("relock_on_screen_off_key", true).commit()
        runScan()
        // App lock and relock both on leave no findings.
        assertEquals(emptyList<String>(), findingsShown())

        mainPrefs().edit().putBoolean("relock_on_screen_off_key", false).commit()
        // Rescan reads the preferences again and picks up the change made just above.
        ComposeScreen.click("Rescan")
        waitUntil("the re-scan") { ComposeScreen.has("Auto-Relock Disabled") }
        assertFalse(ComposeScreen.has("App Not Secured"))
    }

    @Test
    fun manualCheckRefusesAWrongPasswordAndRanksTheWeakOne() {
        mainPrefs().edit().putBoolean("app_lock_enabled", true).putBoolean("massive_vault_enabled", true).commit()
        vaultPrefs().edit().putBoolean("massive_vault_is_protected", true)
            .putString("massive_vault_lock_hash", CryptoUtils.hashPasswordToHex("short1")).commit()
        runScan()
        assertEquals(listOf("Auto-Relock Disabled"), findingsShown())

        ComposeScreen.click("Manually Check Vault Password")
        ComposeScreen.type("Massive Vault Password", "nope")
        ComposeScreen.click("Analyze")
        // A wrong password leaves the findings list unchanged.
        assertTrue(ComposeScreen.has("Incorrect password"))
        assertEquals(listOf("Auto-Relock Disabled"), findingsShown())

        ComposeScreen.type("Massive Vault Password", "short1")
        ComposeScreen.click("Analyze")
        // The dialog's title is gone once the right password is analyzed.
        assertFalse(ComposeScreen.has("Analyze Vault Password"))
        // 'short1' has six characters and adds 'Password Too Short', listed ahead of 'Auto-Relock
        // Disabled'.
        waitUntil("the vault password finding") { findingsShown() == listOf("Password Too Short", "Auto-Relock Disabled") }
    }
}
