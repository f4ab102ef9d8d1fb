/*
 * Two end-to-end flows across several activities, driven through Compose semantics. In the first,
 * the decoy password typed on MainActivity's lock screen starts DecoyVaultActivity while the real
 * vault stays locked. A folder tree is then built, renamed and pruned in that activity, and a
 * fresh instance reads it back through DecoyDataManager. In the second, stealth mode switches the
 * launcher entry from MainActivity to an alias that targets FakeLauncherActivity, and the fake
 * screens start MainActivity again only on a long press of the device row.
 */
package app.vault

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import peldevo.vault.ComposeScreen
import peldevo.vault.ComposeScreen.has
import peldevo.vault.security.CryptoUtils

/** The decoy vault entered from the app lock, and stealth mode with its disguise launcher. */
@RunWith(RobolectricTestRunner::class)
class StealthAndDecoyEntryTest : SettingsTestBase() {

    // The base class cancels the infinite animations (NoInfiniteAnimations) around each test.

    // The row of the fake device screen that shows the model name and answers a long press.
    private fun deviceRow(): SemanticsNode = ComposeScreen.nodes()
        .filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == Build.MODEL } == true }
        .firstNotNullOf { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnLongClick) != null } }

    /**
     * Reads the stored decoy items straight through DecoyDataManager, without the UI, so the
     * assertions see what a new activity would load.
     */
    private fun decoyItems() = DecoyDataManager.loadItems(context)

    @Test
    fun theDecoyPasswordOpensTheDecoyVaultWhoseItemsOutliveTheActivity() {
        setPremium()
        // Both hashes are written in the form CryptoUtils.hashPasswordToHex produces, one for the
        // real lock and one for the decoy vault.
        prefs.edit()
            .putBoolean("app_lock_enabled", true)
            .putString("app_lock_hash", CryptoUtils.hashPasswordToHex("real-pass"))
            .putBoolean("decoy_vault_enabled", true)
            .putString("decoy_vault_hash", CryptoUtils.hashPasswordToHex("decoy-pass"))
            .commit()
        val main = launch()
        waitFor { has("The app is locked") }
        type("Enter Password", "decoy-pass")
        click("Unlock")
        var started: Intent? = null
        // Polls because the start follows the unlock work. Each round takes any queued intent, so
        // the loop ends on the first one started.
        waitFor { started = shadowOf(main.get()).nextStartedActivity; started != null }
        assertEquals(DecoyVaultActivity::class.java.name, started!!.component!!.className)
        // Entering the decoy password must not unlock the real vault.
        assertFalse(main.get().viewModel.isAppUnlocked.value)

        // Built from the started intent, so the decoy activity receives whatever that intent
        // carries.
        var decoy = Robolectric.buildActivity(DecoyVaultActivity::class.java, started).setup()
        settle()
        click("Add")
        type("File or Folder Name", "Work")
        // The second "Add" confirms the dialog: ComposeScreen looks up the last match, which lies
        // in the dialog's later window. "Rename" and "Delete" below work the same way.
        click("Add")
        // Opens the Work folder, so cv.pdf is created inside it.
        click("Work")
        click("Add")
        type("File or Folder Name", "cv.pdf")
        click("Item Type")
        click("Document")
        click("Add")
        waitFor { has("cv.pdf") }
        click("More options")
        click("Rename")
        type("New name", "resume.pdf")
        click("Rename")
        waitFor { has("resume.pdf") }
        // Back leaves the folder for the top level, where old.txt is added and then deleted.
        decoy.get().onBackPressedDispatcher.onBackPressed()
        settle()
        click("Add")
        type("File or Folder Name", "old.txt")
        click("Item Type")
        click("Document")
        click("Add")
        click("More options")
        click("Delete")
        click("Delete")
        waitFor { !has("old.txt") }

        // A new instance reads the items back from the decoy preferences.
        decoy.pause().stop().destroy()
        decoy = Robolectric.buildActivity(DecoyVaultActivity::class.java, started).setup()
        settle()
        assertTrue(has("Work"))
        // The top level holds only Work, so the deleted old.txt is gone from storage as well as
        // from the screen.
        assertEquals(listOf("Work"), decoyItems().map { it.name })
        assertEquals(listOf("resume.pdf"), decoyItems()[0].children!!.map { it.name })
        decoy.get().onBackPressedDispatcher.onBackPressed()
        // At the top level, back finishes the activity.
        assertTrue(decoy.get().isFinishing)
    }

    @Test
    fun stealthModeHidesTheAppWhenItClosesAndTheFakeLauncherOpensItOnlyOnALongPress() {
        setPremium()
        val main = launch()
        openSettings("Premium Features")
        toggle("Stealth Mode")
        waitFor { prefs.getBoolean("stealth_mode_enabled", false) }
        // Both components are named by class string, so the manifest alias is addressed without a
        // class reference.
        val alias = ComponentName(context, "app.vault.LauncherAlias")
        val mainEntry = ComponentName(context, "app.vault.MainActivity")
        fun state(component: ComponentName) = context.packageManager.getComponentEnabledSetting(component)
        // The alias is enabled as soon as the switch is stored.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(alias))
        assertEquals(FakeLauncherActivity::class.java.name, context.packageManager.getActivityInfo(alias, 0).targetActivity)
        main.pause().stop().destroy()
        // After MainActivity is destroyed, its own launcher entry is disabled while the alias
        // stays enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(mainEntry))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(alias))

        val fake = Robolectric.buildActivity(FakeLauncherActivity::class.java).setup()
        settle()
        assertTrue(has("Battery"))
        click("Storage")
        // The Storage page replaces the screen that showed Battery, and back restores it.
        assertFalse(has("Battery"))
        fake.get().onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(has("Battery"))
        click("Device")
        waitFor { has("OpenGL ES version") }
        val deviceRow = deviceRow()
        deviceRow.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        // A plain tap on the device row must start nothing.
        assertNull(shadowOf(fake.get()).nextStartedActivity)
        deviceRow.config[SemanticsActions.OnLongClick].action!!.invoke()
        settle()
        val started = shadowOf(fake.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // The long press both starts MainActivity and re-enables its launcher entry.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(mainEntry))
        fake.pause().stop().destroy()
        Robolectric.buildActivity(MainActivity::class.java, started).setup()
        waitFor { has("No lockboxes yet. Add one!") }

        openSettings("Premium Features")
        toggle("Stealth Mode")
        // A default of true means the wait ends only once false is actually stored.
        waitFor { !prefs.getBoolean("stealth_mode_enabled", true) }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(mainEntry))
        // Turning stealth off reverses both component states.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(alias))
    }
}
