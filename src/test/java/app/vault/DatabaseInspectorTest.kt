/*
 * Seeds the Room database with two lockboxes and one failed access attempt, then opens
 * DatabaseInspectorActivity as if started from MainActivity's Tools menu. It checks that each tab
 * shows only its own table's rows and that the toolbar's Back finishes the activity. Because the
 * rows arrive asynchronously, screen checks go through a polling waitFor, and the database is
 * closed after the test.
 */
package app.vault

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import peldevo.vault.ComposeScreen
import peldevo.vault.data.AccessAttemptType
import peldevo.vault.data.AccessLog
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.closeAppDatabase
import peldevo.vault.data.Lockbox
import peldevo.vault.data.LockboxRepository
import peldevo.vault.data.ProtectionType

@RunWith(RobolectricTestRunner::class)
// Tall enough for both lockbox cards: a lazy list composes only the rows in view.
@Config(qualifiers = "h1600dp")
class DatabaseInspectorTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        closeAppDatabase()
    }

    /** Room hands the rows over on its own threads. */
    private fun waitFor(text: String) {
        // Up to 200 rounds of idling plus a 10 ms sleep, at least 2 s in all, before failing with
        // the texts that are on screen.
        repeat(200) {
            ComposeScreen.idle()
            if (ComposeScreen.has(text)) return
            Thread.sleep(10)
        }
        throw AssertionError("'$text' not on screen: ${ComposeScreen.texts()}")
    }

    /**
     * The name is also used for the content file name, so each row has its own file name.
     */
    private fun lockbox(name: String) = Lockbox(
        name = name, originalFileName = "note.txt", mimeType = "text/plain", protectionType = ProtectionType.PASSWORD,
        lockValue = "ab12", encryptedContentFileName = "$name.bin", iv = ByteArray(16)
    )

    @Test
    fun showsTheLockboxesAndTheFailedAttemptOnTheirTabsAndBackCloses() {
        val db = AppDatabase.getDatabase(app)
        val repository = LockboxRepository(db.lockboxDao(), db.massiveVaultDao(), db.accessLogDao(), db.savedPasswordDao())
        runBlocking {
            repository.insertLockbox(lockbox("Passport"))
            repository.insertLockbox(lockbox("Bank codes"))
            // The entered password "guess123" is stored in the log row, and it should appear only
            // on the Access Logs tab.
            repository.insertAccessLog(
                AccessLog(attemptType = AccessAttemptType.PASSWORD, wasSuccess = false, enteredPassword = "guess123", targetName = "Passport")
            )
        }
        val intent = startedFromMainActivity("Tools", "Advanced Features", "Database Inspector")
        val controller = Robolectric.buildActivity(DatabaseInspectorActivity::class.java, intent).setup()
        // Waits for the second inserted row. Once it is shown, the first one is checked without
        // waiting.
        waitFor("Bank codes")
        assertTrue(ComposeScreen.has("Database Inspector"))
        assertTrue(ComposeScreen.has("Passport"))
        assertFalse(ComposeScreen.has("guess123"))

        ComposeScreen.click("Access Logs")
        waitFor("guess123")
        // The log row shows its attempt type, its success flag as "false" and its target name as
        // separate texts.
        assertTrue(ComposeScreen.texts().containsAll(listOf("PASSWORD", "false", "Passport")))
        assertFalse(ComposeScreen.has("Bank codes"))

        ComposeScreen.click("Lockboxes")
        waitFor("Bank codes")
        ComposeScreen.click("Back")
        assertTrue(controller.get().isFinishing)
    }
}
