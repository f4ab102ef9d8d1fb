/*
 * Tests the password generator screen under Robolectric: generating, saving under a title,
 * revealing, deleting, and refusing a duplicate title. It also calls generatePassword directly.
 * The screen is opened with an intent captured from MainActivity's menus, and stored data is
 * checked by reading the saved password table. waitUntil polls for writes that finish off the main
 * thread, and the After method destroys the activity before the database is closed.
 */
package app.vault

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import peldevo.vault.ComposeScreen
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.closeAppDatabase
import peldevo.vault.data.SavedPassword

@RunWith(RobolectricTestRunner::class)
class PasswordGeneratorTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Read on the test thread with runBlocking, giving the rows at the time of the call.
     */
    private fun savedRows(): List<SavedPassword> = runBlocking { AppDatabase.getDatabase(context).savedPasswordDao().getAll() }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        // A 10-second wall-clock limit; each round sleeps 20 ms and then lets ComposeScreen idle.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen: ${ComposeScreen.texts()}")
            Thread.sleep(20)
            ComposeScreen.idle()
        }
    }

    /**
     * The first Save opens the title dialog and the second confirms it, as the empty-title check
     * in the first test shows.
     */
    private fun saveGenerated(title: String) {
        ComposeScreen.click("Save")
        ComposeScreen.type("Title", title)
        ComposeScreen.click("Save")
    }

    /**
     * Not set by the test that only calls generatePassword, which is why the cleanup checks it
     * first.
     */
    private lateinit var controller: ActivityController<PasswordGeneratorActivity>

    private fun open() {
        val intent = startedFromMainActivity("Tools", "Standard Features", "Password Generator")
        controller = Robolectric.buildActivity(PasswordGeneratorActivity::class.java, intent).setup()
        ComposeScreen.idle()
    }

    // Ends the screen's coroutines before Robolectric drops the main looper's queue: a dispatch
    // dropped there would leave Compose's shared main dispatcher stuck for the next test.
    @After
    fun closeActivityAndDatabase() {
        // The isInitialized guard skips destruction when no activity was built.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        ComposeScreen.idle()
        closeAppDatabase()
    }

    @Test
    fun generatesSavesRevealsAndDeletesAPassword() {
        open()
        // Sets the length slider to 20 through its SetProgress action, using the first node that
        // has one.
        ComposeScreen.nodes().first { SemanticsActions.SetProgress in it.config }
            .config[SemanticsActions.SetProgress].action!!.invoke(20f)
        // Clicking the three sets turns them off and leaves only digits, so the result is the
        // single 20-digit text on screen.
        ComposeScreen.click("Uppercase (A-Z)")
        ComposeScreen.click("Lowercase (a-z)")
        ComposeScreen.click("Symbols (!@#$...)")
        ComposeScreen.click("Generate New Password")
        val password = ComposeScreen.texts().single { Regex("\\d{20}").matches(it) }

        ComposeScreen.click("Save")
        ComposeScreen.click("Save")
        assertTrue(ComposeScreen.has("Title cannot be empty"))
        ComposeScreen.type("Title", "Bank PIN")
        ComposeScreen.click("Save")
        waitUntil("the saved row") { savedRows().size == 1 }
        assertEquals("Bank PIN", savedRows().single().title)
        // The stored value differs from the shown password, so it is not kept as plain text.
        assertNotEquals(password, savedRows().single().value)

        ComposeScreen.click("Saved")
        waitUntil("the saved card") { ComposeScreen.has("Bank PIN") }
        // Saved passwords start hidden until toggled.
        assertFalse(ComposeScreen.has(password))
        ComposeScreen.click("Toggle visibility")
        assertTrue(ComposeScreen.has(password))

        ComposeScreen.click("Delete")
        assertTrue(ComposeScreen.has("Delete Password?"))
        // The second Delete is the confirm button in the dialog.
        ComposeScreen.click("Delete")
        waitUntil("the deletion") { savedRows().isEmpty() && !ComposeScreen.has("Bank PIN") }
    }

    @Test
    fun refusesADuplicateTitle() {
        open()
        saveGenerated("Wi-Fi")
        waitUntil("the first save") { savedRows().size == 1 }
        ComposeScreen.click("Generate New Password")
        saveGenerated("Wi-Fi")
        // The refusal shows only as a toast; the row count below confirms nothing was added.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "A password with this title already exists." }
        assertEquals(1, savedRows().size)
    }

    @Test
    fun drawsOnlyFromTheChosenSets() {
        val password = generatePassword(64, uppercase = true, lowercase = false, numbers = false, symbols = true)
        assertEquals(64, password.length)
        assertTrue(password.none { it.isLowerCase() || it.isDigit() })
        // With no set chosen the result is an empty string, not an error.
        assertEquals("", generatePassword(16, uppercase = false, lowercase = false, numbers = false, symbols = false))
    }
}
