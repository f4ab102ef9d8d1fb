package app.vault

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLooper
import peldevo.vault.ComposeScreen
import peldevo.vault.ComposeScreen.has
import peldevo.vault.FakeAndroidKeyStore
import peldevo.vault.data.AppDatabase
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MassiveVaultTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<MassiveVaultActivity>>()

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
    }

    @After
    fun tearDown() {
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        // The database singleton outlives the test's application; close it so the next test opens its own.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let { field ->
            (field.get(null) as AppDatabase?)?.close()
            field.set(null, null)
        }
    }

    private fun launch(): ActivityController<MassiveVaultActivity> =
        Robolectric.buildActivity(MassiveVaultActivity::class.java).setup().also { controllers += it; settle() }

    /** Lets the frame clock run, so recomposition, layout and new windows catch up. */
    private fun settle() = repeat(5) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); ComposeScreen.idle() }

    private fun click(text: String) = ComposeScreen.click(text).also { settle() }

    private fun type(label: String, value: String) = ComposeScreen.type(label, value).also { settle() }

    /** The view model writes through coroutines, Room and files, so the screen catches up over time. */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met; screen: ${ComposeScreen.texts()}")
    }

    private fun items() = runBlocking { AppDatabase.getDatabase(context).massiveVaultDao().getAll().first() }

    private fun addTextNote(title: String, content: String) {
        click("Add")
        click("Text")
        type("Title", title)
        type("Content", content)
        click("Save")
        waitFor { has(title) }
    }

    @Test
    fun addsSearchesViewsRenamesAndDeletesItems() {
        launch()
        assertTrue(has("Your encrypted files will appear here."))

        addTextNote("Shopping", "milk and bread")
        click("Add")
        click("Login")
        type("Title (e.g., 'Google Account')", "Mail")
        type("Website / Service URL", "mail.example.com")
        type("Username or Email", "bob")
        type("Password", "pw123")
        click("Save")
        waitFor { has("Mail") }
        assertEquals(listOf("application/json-login", "text/plain"), items().map { it.mimeType })
        // Content is stored encrypted, not as typed.
        val noteFile = File(context.filesDir, items().last().encryptedContentFileName)
        assertFalse(String(noteFile.readBytes(), Charsets.ISO_8859_1).contains("milk"))

        click("Search")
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
        assertEquals("bob", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Username copied!", ShadowToast.getTextOfLatestToast())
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
        assertFalse(noteFile.exists())
    }

    @Test
    fun creditCardFieldsAreFormattedAsTyped() {
        launch()
        click("Add")
        click("Credit Card")
        type("Title", "Visa")
        type("Cardholder Name", "Ann Lee")
        type("Card Number", "4111111111111111")
        type("Card Number", "41111111111111112") // a 17th digit is refused
        type("Expiry", "12a9") // letters are refused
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
        assertEquals("CVC copied!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun protectionLocksTheVaultUntilTheRightPassword() {
        context.getSharedPreferences("PeldevoVaultPrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("relock_on_screen_off_key", true).commit()
        val first = launch()
        click("Settings")
        type("Password", "s3cret")
        click("Enable protection")
        waitFor { !has("Enable protection") }
        first.pause().stop().destroy()
        controllers.remove(first)

        launch()
        assertTrue(has("Massive Vault is locked"))
        type("Enter Password", "wrong")
        click("Unlock")
        waitFor { ShadowToast.getTextOfLatestToast() == "Incorrect password" }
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
        launch()
        assertTrue(has("Your encrypted files will appear here."))
    }
}
