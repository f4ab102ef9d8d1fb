/*
 * Drives the Massive Vault screens end to end under Robolectric, tapping and typing through
 * ComposeScreen by visible text. It checks the results in the Room table, the app's files, the
 * clipboard, toasts and started intents. Each launched activity's controller is recorded so
 * tearDown can destroy it before the database is closed. Every action is followed by settle, since
 * frames only run when the paused choreographer's clock moves. Saves land asynchronously, so
 * checks that depend on stored data go through waitFor, which polls and fails with the screen's
 * texts.
 */
package app.vault

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import peldevo.vault.ComposeScreen
import peldevo.vault.ComposeScreen.has
import peldevo.vault.FakeAndroidKeyStore
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.closeAppDatabase
import peldevo.vault.data.MassiveVaultItemType
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class MassiveVaultTest {

    /**
     * A getter rather than a stored value, so each access reads the application Robolectric set up
     * for the current test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The preferences file the tests write flags into before launching; commit() writes
     * synchronously, so the values are in place before the activity starts.
     */
    private val prefs get() = context.getSharedPreferences("PeldevoVaultPrefs", Context.MODE_PRIVATE)
    /**
     * Holds every controller a test starts, including ones a test already destroyed itself, so
     * tearDown can close all of them.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        // Installed before any activity is built, so the key store is in place from the first
        // launch.
        FakeAndroidKeyStore.install()
        // Frames run only when the clock moves: an open menu asks for a frame after every frame.
        ShadowChoreographer.setPaused(true)
        ComposeScreen.resetFrameScheduling()
    }

    @After
    fun tearDown() {
        // runCatching keeps one failing controller, such as one already destroyed by the test,
        // from stopping the rest of the cleanup or the database close.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        // Runs after the activities are gone, so no screen is still using the database when it
        // closes.
        closeAppDatabase()
    }

    /**
     * The default intent opens the vault directly; a test can pass the intent it captured from
     * MainActivity instead. setup() runs the activity up to resumed, and settle lets the first
     * frames compose before the caller looks at the screen.
     */
    private fun launchVault(intent: Intent = Intent(context, MassiveVaultActivity::class.java)) =
        Robolectric.buildActivity(MassiveVaultActivity::class.java, intent).setup().also { controllers += it; settle() }

    /** Lets the frame clock run, so recomposition, layout and new windows catch up. */
    private fun settle() = repeat(5) {
        // Each pass moves the paused looper clock 20 ms, which is what lets a frame run; five
        // passes give 100 ms of clock per settle.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        ComposeScreen.idle()
    }

    /**
     * Settles after each tap so a dialog or menu it opens is on screen for the next step.
     */
    private fun click(text: String) = ComposeScreen.click(text).also { settle() }

    private fun type(label: String, value: String) = ComposeScreen.type(label, value).also { settle() }

    /** The view model writes through coroutines, Room and files, so the screen catches up over time. */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 250 rounds: at 100 ms of looper clock each that is 25 s of clock, plus at least 5
        // s of real sleep, before giving up.
        repeat(250) {
            settle()
            if (condition()) return
            // Real sleep gives background threads time to finish their writes, which advancing the
            // looper clock alone does not do.
            Thread.sleep(20)
        }
        throw AssertionError("condition not met; screen: ${ComposeScreen.texts()}")
    }

    private fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Takes the first emission of the DAO's flow, a snapshot of all stored rows at the time of the
     * call.
     */
    private fun items() = runBlocking { AppDatabase.getDatabase(context).massiveVaultDao().getAll().first() }

    /** Clicks the switch level with the row titled [title]. */
    private fun toggle(title: String) {
        val nodes = ComposeScreen.nodes()
        // The last matching node is taken, so the same text appearing higher on the screen does
        // not select the wrong row.
        val titleNode = nodes.last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true }
        fun centerY(n: androidx.compose.ui.semantics.SemanticsNode) = n.positionInRoot.y + n.size.height / 2f
        // Picks the toggleable node whose vertical center is nearest the title's. For example,
        // with the title centered at y=400 and switches at 380 and 520, the one at 380 wins (20 vs
        // 120). minBy throws if no switch is on screen.
        nodes.filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .minBy { abs(centerY(it) - centerY(titleNode)) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun opensFromPremiumFeaturesAndKeepsNotesAndLogins() {
        // Premium is set by test code only, as the stored flag the view model reads at start.
        prefs.edit().putBoolean("key_is_premium", true).commit()
        // Starting from MainActivity makes the test cover the route from the premium settings to
        // the vault.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it; settle() }
        click("Settings")
        click("Premium Features")
        toggle("Massive Vault")
        waitFor { has("Open Massive Vault") }
        click("Open Massive Vault")
        // Under Robolectric the click only records the intent; the test reads it back and launches
        // the vault with it itself.
        val started = shadowOf(main.get()).nextStartedActivity
        assertEquals(MassiveVaultActivity::class.java.name, started.component!!.className)
        main.pause().stop().destroy()
        launchVault(started)
        assertTrue(has("Your encrypted files will appear here."))

        click("Add")
        click("Text")
        type("Title", "Shopping")
        type("Content", "milk and bread")
        click("Save")
        waitFor { has("Shopping") }
        click("Add")
        click("Login")
        type("Title (e.g., 'Google Account')", "Mail")
        type("Website / Service URL", "mail.example.com")
        type("Username or Email", "bob")
        type("Password", "pw123")
        click("Save")
        waitFor { has("Mail") }
        // Two rows, login first, in newest-first order, each with a MIME type that marks its kind.
        assertEquals(listOf("application/json-login", "text/plain"), items().map { it.mimeType })
        // Content is stored encrypted, not as typed.
        val noteFile = File(context.filesDir, items().last().encryptedContentFileName)
        // ISO-8859-1 maps every byte to one character, so the whole file decodes and a plain
        // 'milk' would show up as typed.
        assertFalse(String(noteFile.readBytes(), Charsets.ISO_8859_1).contains("milk"))

        click("Search")
        // The upper-case query still keeps 'Mail', so matching ignores case.
        type("Search...", "MAI")
        waitFor { !has("Shopping") }
        assertTrue(has("Mail"))
        type("MAI", "nothing like it")
        waitFor { has("No files match your search.") }
        click("Clear search")
        waitFor { has("Shopping") && has("Mail") }

        click("Mail")
        waitFor { has("bob") }
        assertTrue(has("mail.example.com"))
        click("Copy Username")
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Read straight from the system clipboard, not from the screen.
        assertEquals("bob", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Username copied!", lastToast())
        click("Close")

        click("Shopping")
        waitFor { has("milk and bread") }
        click("Close")

        // Rows are newest first, so the last menu belongs to the note.
        click("More options")
        click("Rename")
        type("New name", "Groceries")
        click("Rename")
        waitFor { has("Groceries") }
        assertFalse(has("Shopping"))

        click("More options")
        click("Delete")
        assertTrue(has("Are you sure you want to permanently delete 'Groceries'?"))
        click("Delete")
        waitFor { !has("Groceries") }
        assertEquals(listOf("Mail"), items().map { it.displayName })
        // Deleting removes the encrypted file as well as the database row.
        assertFalse(noteFile.exists())
    }

    @Test
    fun creditCardFieldsAreFormattedAsTyped() {
        launchVault()
        click("Add")
        click("Credit Card")
        type("Title", "Visa")
        type("Cardholder Name", "Ann Lee")
        type("Card Number", "4111111111111111")
        // Sending 17 digits leaves the earlier 16, shown in groups of four as asserted below.
        type("Card Number", "41111111111111112") // a 17th digit is refused
        type("Expiry", "12a9") // letters are refused
        // Four digits show as MM/YY: 1229 becomes 12/29.
        type("Expiry", "1229")
        type("CVC", "123")
        assertTrue(has("4111 1111 1111 1111"))
        assertTrue(has("12/29"))
        click("Save")
        waitFor { has("Visa") }
        assertEquals("application/json-creditcard", items().single().mimeType)

        click("Visa")
        waitFor { has("Ann Lee") }
        assertTrue(has("4111 1111 1111 1111"))
        click("Copy CVC")
        assertEquals("CVC copied!", lastToast())
    }

    @Test
    fun addsAFileFromThePickerAndExportsIt() {
        val vault = launchVault()
        val source = File(context.cacheDir, "report.txt").apply { writeText("quarterly numbers") }
        click("Add")
        click("File")
        // No picker is shown; the for-result intent is captured and answered with a file: Uri to a
        // file written in the cache directory.
        val pick = shadowOf(vault.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(vault.get()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(source)))
        waitFor { has("report.txt") }
        assertEquals(MassiveVaultItemType.FILE, items().single().itemType)

        click("report.txt")
        waitFor { has("Export") }
        click("Export")
        val create = shadowOf(vault.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.action)
        val target = File(context.cacheDir, "exported.txt")
        shadowOf(vault.get()).receiveResult(create.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target)))
        // The exported file matches the source text, so what was stored encrypted comes back
        // intact through the Uri the test supplied.
        waitFor { target.exists() && target.readText() == "quarterly numbers" }
    }

    @Test
    fun protectionLocksTheVaultUntilTheRightPassword() {
        // Set before the first launch so the vault starts with relock on screen off enabled.
        prefs.edit().putBoolean("relock_on_screen_off_key", true).commit()
        val first = launchVault()
        click("Settings")
        type("Password", "s3cret")
        click("Enable protection")
        // The enable button disappearing marks that protection has been saved.
        waitFor { !has("Enable protection") }
        // Destroyed so the next launch is a fresh activity that must read the stored protection.
        first.pause().stop().destroy()

        launchVault()
        assertTrue(has("Massive Vault is locked"))
        type("Enter Password", "wrong")
        click("Unlock")
        // A toast is the only sign of the failed attempt; the lock screen stays.
        waitFor { lastToast() == "Incorrect password" }
        assertTrue(has("Massive Vault is locked"))
        type("Enter Password", "s3cret")
        click("Unlock")
        waitFor { has("Your encrypted files will appear here.") }

        // With relock on screen off, the screen turning off locks the vault again.
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        waitFor { has("Massive Vault is locked") }
        type("Enter Password", "s3cret")
        click("Unlock")
        waitFor { has("Your encrypted files will appear here.") }

        click("Settings")
        click("Remove protection")
        waitFor { !has("Remove protection") }
        // A fresh launch after removal opens straight to the list, so the removal was stored.
        launchVault()
        assertTrue(has("Your encrypted files will appear here."))
    }
}
