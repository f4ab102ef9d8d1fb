/*
 * Builds MainViewModel the way the app does, from the Room database through LockboxRepository and
 * ViewModelFactory, and drives its methods directly. The test thread runs the main looper: every
 * view model event is collected into a list, and waitFor alternates looper idling with short
 * sleeps until the expected event or state shows up. Several view models made in one test share
 * the database, the preferences and the app's files, so a second one acts as an app restart.
 * tearDown closes the database singleton so the next test opens its own.
 */
package peldevo.vault.ui.viewmodel

import android.app.Application
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import peldevo.vault.FakeAndroidKeyStore
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.closeAppDatabase
import peldevo.vault.data.Lockbox
import peldevo.vault.data.LockboxRepository
import peldevo.vault.data.ProtectionType
import java.io.File

/** Drives MainViewModel's jobs directly: lockboxes through Room, CryptoUtils and the key cache, app lock, backup. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    /**
     * Read fresh on each access, since Robolectric supplies a new application for each test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Filled from every view model a test creates, so tests clear it before checks that must see
     * only newer events.
     */
    private val events = mutableListOf<UiEvent>()
    private var collector: Job? = null

    @Before
    fun setUp() {
        // Installed before any view model exists, so code that asks for an AndroidKeyStore finds
        // one.
        FakeAndroidKeyStore.install()
        ShadowLog.stream = System.out
    }

    @After
    fun tearDown() {
        collector?.cancel()
        // Runs after the collector is cancelled, so the closed database gets no further use from
        // it.
        closeAppDatabase()
    }

    private fun newViewModel(): MainViewModel {
        val db = AppDatabase.getDatabase(app)
        val repository = LockboxRepository(db.lockboxDao(), db.massiveVaultDao(), db.accessLogDao(), db.savedPasswordDao())
        val vm = ViewModelFactory(repository, app).create(MainViewModel::class.java)
        // Only the newest view model's events are collected; the previous collection stops here.
        collector?.cancel()
        collector = CoroutineScope(Dispatchers.Main).launch { vm.event.collect { events += it } }
        // Lets start-up work posted to the main looper run before the test uses the view model.
        idle()
        return vm
    }

    /**
     * Three passes, so work posted while a pass runs also gets to run.
     */
    private fun idle() = repeat(3) { ShadowLooper.idleMainLooper() }

    /** The test thread is the main looper's, so suspend members are started there and left to run. */
    private fun onMain(block: suspend () -> Unit) {
        // Dispatchers.Main only posts the block to the looper; idle() then starts it.
        CoroutineScope(Dispatchers.Main).launch { block() }
        idle()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 300 rounds with 20 ms sleeps, about six seconds of sleep plus idling. The failure
        // message includes every event seen.
        repeat(300) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("$what; events: $events")
    }

    /**
     * runBlocking takes the DAO flow's first emission, the current table contents.
     */
    private fun lockboxes(): List<Lockbox> = runBlocking { AppDatabase.getDatabase(app).lockboxDao().getAll().first() }
    /**
     * single() fails when no lockbox has the name or more than one does.
     */
    private fun lockbox(name: String) = lockboxes().single { it.name == name }
    private fun toasts() = events.filterIsInstance<UiEvent.ShowToast>().map { it.message }
    /**
     * Takes the last matching UnlockSuccess and turns its bytes into a String; null when there is
     * none.
     */
    private fun unlocked(name: String) =
        events.filterIsInstance<UiEvent.UnlockSuccess>().lastOrNull { it.lockbox.name == name }?.decryptedContent?.let { String(it) }

    private fun addNote(vm: MainViewModel, name: String, type: ProtectionType, delay: String, password: String, text: String) {
        vm.addLockbox(name, type, delay, password, null, text, false)
        // Creation is judged complete by the confirmation toast.
        waitFor("lockbox $name created") { toasts().contains("Lockbox '$name' created!") }
    }

    @Test
    fun passwordLockboxIsEncryptedAndOpensOnlyWithItsPassword() {
        val vm = newViewModel()
        addNote(vm, "Diary", ProtectionType.PASSWORD, "", "s3cret", "dear diary")
        val box = lockbox("Diary")
        val stored = File(app.filesDir, box.encryptedContentFileName).readBytes()
        // The file holds no plaintext, and the stored lock value is not the raw password.
        assertFalse(String(stored).contains("dear diary"))
        assertNotEquals("s3cret", box.lockValue)

        vm.handleLockboxClick(box)
        waitFor("selected for password") { vm.selectedForPasswordUnlock.value == box }
        onMain { vm.attemptPasswordUnlock(box, "wrong") }
        waitFor("wrong password toast") { toasts().contains("Incorrect password for lockbox.") }
        onMain { vm.attemptPasswordUnlock(box, "s3cret") }
        waitFor("opened") { unlocked("Diary") == "dear diary" }
        // A successful password unlock clears the pending selection.
        assertNull(vm.selectedForPasswordUnlock.value)
        // Its content is now cached, and a wrong password still opens nothing.
        val results = mutableListOf<UnlockResult>()
        onMain { vm.unlockByPassword(box, "wrong").collect { results += it } }
        waitFor("wrong password answered") { results.isNotEmpty() }
        // Even with content cached, the password flow answers a wrong password with a single
        // Failure.
        assertEquals(listOf(UnlockResult.Failure), results)

        // Relocking drops the cached key and content; a new view model opens it again only by password.
        vm.relock(box)
        waitFor("relocked") { toasts().contains("'Diary' has been relocked.") }
        // Cleared so the later unlocked() check sees only events from the new view model.
        events.clear()
        val again = newViewModel()
        again.handleLockboxClick(box)
        waitFor("asks for the password again") { again.selectedForPasswordUnlock.value == box }
        assertNull(unlocked("Diary"))
    }

    @Test
    fun unprotectedAndDelayedLockboxesOpen() {
        val vm = newViewModel()
        addNote(vm, "Open", ProtectionType.NONE, "", "", "plain text")
        vm.handleLockboxClick(lockbox("Open"))
        waitFor("none-type opened") { unlocked("Open") == "plain text" }

        addNote(vm, "Later", ProtectionType.DELAY, "1s", "", "after a second")
        // The duration "1s" is stored as "1000" milliseconds.
        assertEquals("1000", lockbox("Later").lockValue)
        vm.handleLockboxClick(lockbox("Later"))
        // The first click only starts the timer, and a click before it runs out gets the not-yet
        // toast.
        waitFor("delay started") { lockbox("Later").unlockingStartTime != null }
        vm.handleLockboxClick(lockbox("Later"))
        waitFor("not yet") { toasts().contains("Not yet, time still remaining.") }
        // 1100 ms is longer than the 1000 ms delay, so the next click opens the box.
        Thread.sleep(1100)
        vm.handleLockboxClick(lockbox("Later"))
        waitFor("delay opened") { unlocked("Later") == "after a second" }

        // The plain copies made for viewing and sharing are removed on the next start.
        fun plainCopies() = app.cacheDir.listFiles()!!.filter { it.name.startsWith("temp_media") || it.name.startsWith("share_") }
        vm.getContentUriForViewing(lockbox("Open"))
        vm.getContentUriForSharing(lockbox("Open"))
        // Each call leaves one plain copy in the cache directory.
        assertEquals(2, plainCopies().size)

        // The key cache survives a restart: the content is decrypted again on start.
        val restarted = newViewModel()
        // Made once the copies exist, so its start-up clean-up finds them.
        waitFor("plain copies removed") { plainCopies().isEmpty() }
        waitFor("repopulated") { restarted.getDecryptedContent(lockbox("Open"))?.let { String(it) } == "plain text" }
    }

    @Test
    fun changeLockRenameAndDelete() {
        val vm = newViewModel()
        addNote(vm, "Box", ProtectionType.NONE, "", "", "content")
        vm.handleLockboxClick(lockbox("Box"))
        waitFor("opened") { unlocked("Box") == "content" }

        vm.changeLock(lockbox("Box"), ProtectionType.PASSWORD, "", "newpass")
        waitFor("lock changed") { toasts().contains("Lock updated successfully!") }
        assertEquals(ProtectionType.PASSWORD, lockbox("Box").protectionType)
        // Cleared so the unlocked() check below cannot match the earlier unlock of the same box.
        events.clear()
        vm.handleLockboxClick(lockbox("Box"))
        waitFor("asks for password") { vm.selectedForPasswordUnlock.value?.name == "Box" }
        onMain { vm.attemptPasswordUnlock(lockbox("Box"), "newpass") }
        waitFor("opened with new password") { unlocked("Box") == "content" }

        addNote(vm, "Other", ProtectionType.NONE, "", "", "x")
        vm.renameLockbox(lockbox("Box"), "Other")
        // Renaming onto an existing name is refused with a toast.
        waitFor("duplicate refused") { toasts().contains("A lockbox with this name already exists.") }
        vm.renameLockbox(lockbox("Box"), "Renamed")
        waitFor("renamed") { lockboxes().any { it.name == "Renamed" } }

        val renamed = lockbox("Renamed")
        vm.deleteLockbox(renamed)
        waitFor("deleted") { lockboxes().none { it.name == "Renamed" } }
        // Deleting the lockbox also removes its encrypted file.
        assertFalse(File(app.filesDir, renamed.encryptedContentFileName).exists())
    }

    @Test
    fun listIsSearchableAndPinnedFirst() {
        val vm = newViewModel()
        var shown: List<String> = emptyList()
        // Observed on the main looper; shown holds the names of the latest emitted list.
        vm.lockboxes.observeForever { list -> shown = list.map { it.name } }
        addNote(vm, "Beta", ProtectionType.NONE, "", "", "b")
        addNote(vm, "Alpha", ProtectionType.NONE, "", "", "a")
        waitFor("sorted by name") { shown == listOf("Alpha", "Beta") }
        vm.togglePin(lockbox("Beta"))
        waitFor("pinned first") { shown == listOf("Beta", "Alpha") }
        vm.onSearchQueryChange("alp")
        // The lowercase query "alp" matching "Alpha" shows the search ignores case.
        waitFor("searched") { shown == listOf("Alpha") }
    }

    @Test
    fun appLockChecksPasswordAndCountsFailures() {
        val vm = newViewModel()
        // With no app lock stored, a new view model starts unlocked.
        assertTrue(vm.isAppUnlocked.value)
        vm.setAppLock(true, "applock")
        waitFor("lock enabled") { vm.isAppLockEnabled.value }

        // The new view model reads the stored lock at start, so it begins locked.
        val locked = newViewModel()
        assertFalse(locked.isAppUnlocked.value)
        locked.checkAppLockPassword("nope")
        waitFor("wrong app password") { toasts().contains("Incorrect Password") }
        // One wrong password stores a failure count of 1, and the correct password resets it to 0.
        assertEquals(1, app.getSharedPreferences("PeldevoVaultPrefs", 0).getInt("failed_attempts_count", 0))
        locked.checkAppLockPassword("applock")
        waitFor("unlocked") { locked.isAppUnlocked.value }
        assertEquals(0, app.getSharedPreferences("PeldevoVaultPrefs", 0).getInt("failed_attempts_count", 0))

        locked.setThemePreference("dark")
        waitFor("theme stored") { locked.themePreference.value == "dark" }
        // The theme is stored, and a fresh view model starts with it.
        assertEquals("dark", newViewModel().themePreference.value)
    }
}
