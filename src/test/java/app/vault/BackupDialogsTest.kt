/*
 * Exercises the backup export and import dialogs on the Data settings page end to end through
 * MainActivity, using SettingsTestBase's launch, navigation and wait helpers. The system document
 * picker is never shown. Each time the activity asks for a document, the test answers with a file
 * URI in the cache directory, so an export writes there and the following import reads the same
 * bytes back. Notes are added through the view model rather than the add screen, and results are
 * checked through toasts and the lockbox rows in the database.
 */
package app.vault

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import peldevo.vault.ComposeScreen.has
import peldevo.vault.data.ProtectionType
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackupDialogsTest : SettingsTestBase() {

    /**
     * A single fixed path, so within one test an import always reads what the preceding export
     * wrote.
     */
    private val backup: File get() = File(context.cacheDir, "vault-backup.zip")

    /** Robolectric's file systems report no free space until they are given some. */
    @Before
    fun freeSpace() = ShadowStatFs.registerStats(context.filesDir, 1_000_000, 1_000_000, 1_000_000)

    /** Answers the document picker the Data page opened with the backup file. */
    private fun pickBackupFile(activity: Activity) {
        // nextStartedActivityForResult removes the pending request, so each export or import is
        // answered exactly once. Passing that request's own intent back lets the result match what
        // the activity is waiting for.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))
        settle()
    }

    /** Adds a note lockbox; the view model's return to the list is let through before going on. */
    private fun addNote(activity: MainActivity, name: String, content: String) {
        // Saves with protection NONE, so the restored note can later be opened without a password
        // prompt.
        activity.viewModel.addLockbox(name, ProtectionType.NONE, "", "", null, content, false)
        // Waits both for the row and for the saving flag to drop, so the screen has gone back to
        // the list before the next step opens settings.
        waitFor { lockboxes().any { it.name == name } && !activity.viewModel.isSavingLockbox.value }
        settle()
    }

    private fun exportWith(activity: MainActivity, password: String) {
        openSettings("Data")
        click("Export Backup")
        type("Backup Password", password)
        click("Export")
        // Uses peek rather than next, so the request is still pending when pickBackupFile consumes
        // it.
        val request = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        pickBackupFile(activity)
    }

    private fun importWith(activity: MainActivity, password: String) {
        click("Import Backup")
        type("Backup Password", password)
        click("Import")
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).peekNextStartedActivityForResult().intent.action)
        pickBackupFile(activity)
    }

    @Test
    fun exportedLockboxesComeBackWithTheirContent() {
        val activity = launch().get()
        addNote(activity, "First note", "alpha content")
        addNote(activity, "Second note", "beta content")

        exportWith(activity, "backup pw")
        waitFor { lastToast() == "Backup exported successfully." }
        assertTrue(backup.length() > 0)

        // Every lockbox is deleted first, so the import has to add both of them back and its count
        // shows that.
        lockboxes().forEach { activity.viewModel.deleteLockbox(it) }
        waitFor { lockboxes().isEmpty() }

        importWith(activity, "backup pw")
        waitFor { lastToast() == "Import complete. 2 new items added." }
        assertEquals(setOf("First note", "Second note"), lockboxes().map { it.name }.toSet())
        // Two Back presses leave the Data page and settings for the list, where the restored note
        // must open with its original content.
        click("Back")
        click("Back")
        click("First note")
        waitFor { has("alpha content") }
    }

    @Test
    fun aWrongBackupPasswordIsRefused() {
        val activity = launch().get()
        addNote(activity, "Note", "gamma")
        exportWith(activity, "right")
        waitFor { lastToast() == "Backup exported successfully." }

        importWith(activity, "wrong")
        waitFor { lastToast() == "Import failed: Wrong password or corrupt file." }
        // A refused import adds nothing: the single existing lockbox is still the only one.
        assertEquals(1, lockboxes().size)
    }
}
