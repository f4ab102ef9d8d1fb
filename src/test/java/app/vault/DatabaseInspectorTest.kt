package app.vault

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import peldevo.vault.ComposeScreen
import peldevo.vault.data.AccessAttemptType
import peldevo.vault.data.AccessLog
import peldevo.vault.data.AppDatabase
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
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let { field ->
            (field.get(null) as AppDatabase?)?.close()
            field.set(null, null)
        }
    }

    private fun waitFor(activity: Activity, text: String) {
        repeat(200) {
            ComposeScreen.idle()
            // Under Robolectric nothing draws, so a remeasure that stays inside the window waits for a layout pass.
            activity.window.decorView.composeRoots().forEach { it.measureAndLayoutForTest() }
            if (ComposeScreen.has(text)) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        throw AssertionError("'$text' not on screen: ${ComposeScreen.texts()}")
    }

    private fun View.composeRoots(): List<ViewRootForTest> =
        if (this is ViewRootForTest) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).composeRoots() } }.orEmpty()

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
            repository.insertAccessLog(
                AccessLog(attemptType = AccessAttemptType.PASSWORD, wasSuccess = false, enteredPassword = "guess123", targetName = "Passport")
            )
        }
        val controller = Robolectric.buildActivity(DatabaseInspectorActivity::class.java).setup()
        waitFor(controller.get(), "Bank codes")
        assertTrue(ComposeScreen.has("Database Inspector"))
        assertTrue(ComposeScreen.has("Passport"))
        assertFalse(ComposeScreen.has("guess123"))

        ComposeScreen.click("Access Logs")
        waitFor(controller.get(), "guess123")
        assertTrue(ComposeScreen.texts().containsAll(listOf("PASSWORD", "false", "Passport")))
        assertFalse(ComposeScreen.has("Bank codes"))

        ComposeScreen.click("Lockboxes")
        waitFor(controller.get(), "Bank codes")
        ComposeScreen.click("Back")
        assertTrue(controller.get().isFinishing)
    }
}
