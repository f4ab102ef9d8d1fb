/*
 * Holds a shared base class and two test classes that drive MainActivity's Compose screen by
 * visible texts. Before each test, MainActivityTestBase installs the fake key store and resets
 * frame scheduling, and it records every controller it launches. After each test it destroys those
 * controllers, drains the looper, closes the database and clears WorkManager's static instances,
 * so the next test begins on a fresh application. Its click and type run the frame clock after
 * every action, and waitFor polls a condition while doing so. MainActivityTest covers creating,
 * opening, searching, renaming, pinning, deleting, delaying and relocking lockboxes.
 * AppLockScreenTest covers the app lock screen, configured through shared preferences before
 * launch.
 */
package app.vault

import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.content.ClipboardManager
import org.robolectric.shadows.ShadowToast
import peldevo.vault.data.Lockbox
import peldevo.vault.data.ProtectionType
import peldevo.vault.ui.viewmodel.FALLBACK_SECRET_KEY
import peldevo.vault.security.CryptoUtils
import java.io.File
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import peldevo.vault.ComposeScreen
import peldevo.vault.ComposeScreen.has
import peldevo.vault.FakeAndroidKeyStore
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.closeAppDatabase
import java.util.concurrent.TimeUnit

/** Shared launch and wait helpers of the MainActivity tests. */
abstract class MainActivityTestBase {

    /**
     * A getter, so it always returns the application Robolectric set up for the current test.
     */
    protected val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Every launched controller, kept so tearDown can shut each one down.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun installKeyStore() {
        FakeAndroidKeyStore.install()
        ComposeScreen.resetFrameScheduling()
    }

    /** An open dropdown menu polls its position forever; that loop is cancelled, as in the decoy tests. */
    @Before
    fun cancelInfiniteAnimations() = NoInfiniteAnimations.install()

    @After
    fun tearDown() {
        NoInfiniteAnimations.uninstall()
        // runCatching lets one failing lifecycle step leave the remaining controllers still to be
        // shut down.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        // Runs what is still queued, so Compose's static main dispatcher is not left waiting on a dropped message.
        settle()
        closeAppDatabase()
        // WorkManager too keeps the first test's application (and its files directory) unless dropped.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            // Reflection sets the two static instance fields of WorkManagerImpl to null, so the
            // next test initialises WorkManager against its own application.
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Registers the controller for tearDown and settles, so the first frames are composed before
     * the test looks at the screen.
     */
    protected fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it; settle() }

    /** Lets the frame clock run, so recomposition, layout and new windows catch up. */
    protected fun settle() = repeat(5) {
        // Each of the five rounds advances the main looper by 20 ms and then lays the Compose tree
        // out again.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        ComposeScreen.layout()
    }

    protected fun click(text: String) = ComposeScreen.click(text).also { settle() }

    protected fun type(label: String, value: String) = ComposeScreen.type(label, value).also { settle() }

    /** The view model works through coroutines, Room and files, so the screen catches up over time. */
    protected fun waitFor(condition: () -> Boolean) {
        // Up to 250 rounds of settling and a 20 ms sleep, at least 5 s of real sleep, before
        // failing with the screen texts and the last toast.
        repeat(250) {
            settle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met; screen: ${ComposeScreen.texts()}; toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    /**
     * Reads the first emission of the DAO's flow, which is what is stored right now, whatever the
     * screen shows.
     */
    protected fun lockboxes() = runBlocking { AppDatabase.getDatabase(context).lockboxDao().getAll().first() }

    /** Adds a text-note lockbox through the add screen; [protection] is the menu label. */
    protected fun addNote(name: String, note: String, protection: String, password: String = "", delay: String = "") {
        click("Add Lockbox")
        waitFor { has("Create New Lockbox") }
        type("Lockbox Name", name)
        type("Enter secret note", note)
        click("Protection")
        click(protection)
        if (delay.isNotEmpty()) type("Delay (e.g. 30m, 2 hours, 1d)", delay)
        // Under Delay protection the password is optional, and its field carries a different
        // label.
        if (password.isNotEmpty()) type(if (protection == "Delay") "Password (optional)" else "Password", password)
        click("Save")
        // Waits first for the stored row, then for the add screen to close.
        waitFor { lockboxes().any { it.name == name } }
        waitFor { !has("Create New Lockbox") }
    }
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : MainActivityTestBase() {

    @Test
    fun addsATextNoteAndOpensIt() {
        launch()
        click("Add Lockbox")
        click("Save")
        // A blank name is refused with a toast before anything is saved, and Cancel leaves the add
        // screen.
        waitFor { ShadowToast.getTextOfLatestToast() == "Name cannot be empty." }
        click("Cancel")
        addNote("Recipes", "two eggs, one cup of milk", "None")
        assertEquals("Lockbox 'Recipes' created!", ShadowToast.getTextOfLatestToast())
        val stored = lockboxes().single()
        assertEquals(ProtectionType.NONE, stored.protectionType)
        // The note is kept encrypted under filesDir.
        val file = File(context.filesDir, stored.encryptedContentFileName)
        // ISO-8859-1 maps each byte to exactly one character, so any file content can be searched
        // for the plain word.
        assertFalse(String(file.readBytes(), Charsets.ISO_8859_1).contains("eggs"))

        click("Recipes")
        waitFor { has("two eggs, one cup of milk") }
        click("Copy")
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("two eggs, one cup of milk", clipboard.primaryClip!!.getItemAt(0).text.toString())
        click("Back")
        // After Back the list shows the name again and the note text is gone.
        waitFor { has("Recipes") && !has("two eggs") }
    }

    @Test
    fun opensAPasswordLockboxOnlyWithItsPassword() {
        launch()
        click("Add Lockbox")
        type("Lockbox Name", "Bank")
        type("Enter secret note", "pin 4321")
        click("Save")
        // No protection was chosen, yet saving asks for a password, so the add screen starts on
        // password protection.
        waitFor { ShadowToast.getTextOfLatestToast() == "Password cannot be empty." }
        click("Cancel")
        addNote("Bank", "pin 4321", "Password", password = "s3cret")
        assertEquals(ProtectionType.PASSWORD, lockboxes().single().protectionType)

        click("Bank")
        waitFor { has("Unlock 'Bank'") }
        type("Password", "wrong")
        click("Unlock")
        // A wrong password leaves the note hidden, and the same dialog accepts the right one next.
        waitFor { ShadowToast.getTextOfLatestToast() == "Incorrect password for lockbox." }
        assertFalse(has("pin 4321"))
        type("Password", "s3cret")
        click("Unlock")
        waitFor { has("pin 4321") }
    }

    @Test
    fun addsAFileFromThePickerAndOpensIt() {
        // Robolectric's file systems report no free space until they are given some.
        org.robolectric.shadows.ShadowStatFs.registerStats(context.filesDir, 1_000_000, 1_000_000, 1_000_000)
        val activity = launch().get()
        val picked = File(context.cacheDir, "shopping.txt").apply { writeText("milk, bread") }
        click("Add Lockbox")
        waitFor { has("Create New Lockbox") }
        type("Lockbox Name", "Shopping")
        // The content kind menu is switched from Text Note to File, which brings up the Select
        // File button.
        click("Text Note")
        click("File")
        click("Select File")
        // The file chooser request is consumed and answered with the cache file's URI, as a picker
        // would answer.
        val request = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, request.intent.action)
        org.robolectric.Shadows.shadowOf(activity).receiveResult(
            request.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picked))
        )
        // The form confirms the pick before it is saved.
        waitFor { has("File Selected!") }
        click("Protection")
        click("None")
        click("Save")
        waitFor { lockboxes().any { it.name == "Shopping" } && !has("Create New Lockbox") }
        val stored = lockboxes().single()
        // The picked text is stored encrypted, so its bytes do not contain "milk".
        assertFalse(String(File(context.filesDir, stored.encryptedContentFileName).readBytes(), Charsets.ISO_8859_1).contains("milk"))

        click("Shopping")
        waitFor { has("milk, bread") }
    }

    @Test
    fun aVideoPlaysFromACacheCopyThatGoesWithTheScreen() {
        // The 64 bytes 0..63 are encrypted with FALLBACK_SECRET_KEY and the row goes in directly
        // with protection NONE, so opening it decrypts with that key.
        val (encrypted, iv) = CryptoUtils.encrypt(ByteArray(64) { it.toByte() }, FALLBACK_SECRET_KEY)
        File(context.filesDir, "clip.Brenmoor").writeBytes(encrypted)
        runBlocking {
            AppDatabase.getDatabase(context).lockboxDao().insert(Lockbox(name = "Clip", originalFileName = "clip.mp4", mimeType = "video/mp4",
                protectionType = ProtectionType.NONE, lockValue = "", encryptedContentFileName = "clip.Brenmoor", iv = iv))
        }
        // Cache files whose names start with "temp_video" are the decrypted copies made for
        // playback.
        fun copies() = context.cacheDir.listFiles()!!.filter { it.name.startsWith("temp_video") }
        launch()
        waitFor { has("Clip") }
        click("Clip")
        // Opening the video makes exactly one such copy, and going back deletes it.
        waitFor { copies().size == 1 }
        click("Back")
        waitFor { has("Clip") && copies().isEmpty() }
    }

    @Test
    fun searchesRenamesPinsAndDeletes() {
        launch()
        addNote("Alpha", "a", "None")
        addNote("Beta", "b", "None")
        click("Search Lockboxes")
        type("Search by name...", "alp")
        waitFor { has("Alpha") && !has("Beta") }
        // The search field is found by its current text "alp", because its placeholder is no
        // longer shown.
        type("alp", "zzz")
        waitFor { has("No results found.") }
        click("Close Search")
        waitFor { has("Alpha") && has("Beta") }

        // The rows keep their order, and the last menu on screen is Beta's. A refused name closes
        // the dialog too, so the menu opens it again.
        click("More options")
        click("Rename")
        type("New Name", " ")
        click("Rename")
        waitFor { ShadowToast.getTextOfLatestToast() == "Name cannot be empty." }
        click("More options")
        click("Rename")
        type("New Name", "Alpha")
        click("Rename")
        waitFor { ShadowToast.getTextOfLatestToast() == "A lockbox with this name already exists." }
        click("More options")
        click("Rename")
        type("New Name", "Gamma")
        click("Rename")
        // The two refusals changed nothing; the third rename replaces one of the two names with
        // Gamma.
        waitFor { lockboxes().map { it.name }.sorted() == listOf("Alpha", "Gamma") }
        waitFor { has("Gamma") }

        // Pin is clicked from the open lockbox's card or menu. The row's isPinned flag and the
        // Unpin label both confirm it.
        click("Pin")
        waitFor { lockboxes().single { it.name == "Gamma" }.isPinned }
        waitFor { has("Unpin") }
        assertEquals("'Gamma' pinned.", ShadowToast.getTextOfLatestToast())

        click("More options")
        click("Delete")
        waitFor { has("Delete Lockbox?") }
        click("Cancel")
        assertEquals(2, lockboxes().size)
        click("More options")
        click("Delete")
        click("Delete")
        waitFor { lockboxes().size == 1 }
        waitFor { !has("Delete Lockbox?") }
        // Which row the last menu belonged to is worked out from the surviving name, and the toast
        // must name the other one.
        val deleted = if (lockboxes().single().name == "Alpha") "Gamma" else "Alpha"
        waitFor { ShadowToast.getTextOfLatestToast() == "Lockbox '$deleted' deleted." }
        assertFalse(has(deleted))
    }

    @Test
    fun delayLockboxOpensOnlyAfterItsDelay() {
        launch()
        addNote("Later", "see you soon", "Delay", delay = "3s")
        // The delay "3s" is stored as the lock value 3000, in milliseconds.
        assertEquals("3000", lockboxes().single().lockValue)
        click("Later")
        waitFor { has("Unlocks in") }
        click("Unlocks in")
        // Tapping the countdown before it has run out only shows a toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "Not yet, time still remaining." }
        click("Cancel")
        // Cancel clears the row's unlockingStartTime, so the next open starts the countdown again.
        waitFor { lockboxes().single().unlockingStartTime == null }
        waitFor { has("Later") }

        click("Later")
        waitFor { has("Unlocks in") }
        // The card counts down in real seconds.
        waitFor { has("Ready to open") }
        click("Open")
        waitFor { has("see you soon") }
    }

    @Test
    fun changeLockReencryptsUnderTheNewPasswordAndRelockAsksAgain() {
        launch()
        addNote("Diary", "dear diary", "None")
        val before = lockboxes().single()
        click("Diary")
        waitFor { has("dear diary") }
        click("Change Lock")
        click("New Protection Method")
        click("Password")
        type("New Password", "pw1")
        click("Confirm")
        waitFor { lockboxes().single().protectionType == ProtectionType.PASSWORD }
        val after = lockboxes().single()
        // Changing the lock re-encrypts the content, and the stored IV changes with it.
        assertFalse(before.iv.contentEquals(after.iv))
        waitFor { has("Diary") && !has("dear diary") }

        click("Diary")
        waitFor { has("Unlock 'Diary'") }
        type("Password", "pw1")
        click("Unlock")
        waitFor { has("dear diary") }
        click("Relock")
        // Relock hides the note again, and the next open asks for the password once more.
        waitFor { ShadowToast.getTextOfLatestToast() == "'Diary' has been relocked." }
        waitFor { !has("dear diary") }
        click("Diary")
        waitFor { has("Unlock 'Diary'") }
    }
}

@RunWith(RobolectricTestRunner::class)
class AppLockScreenTest : MainActivityTestBase() {

    /**
     * The app lock settings are read from this preferences file.
     */
    private val prefs get() = context.getSharedPreferences("PeldevoVaultPrefs", Context.MODE_PRIVATE)

    /**
     * Turns the app lock on with the hex hash of the password. commit writes synchronously, so the
     * settings are in place before launch.
     */
    private fun lockWith(password: String) = prefs.edit()
        .putBoolean("app_lock_enabled", true)
        .putString("app_lock_hash", CryptoUtils.hashPasswordToHex(password))
        .commit()

    @Test
    fun forgotPasswordDelayUnlocksWhenItHasRunAndCancelStopsIt() {
        lockWith("pw")
        // Enables the forgot-password delay with a duration of 3000 ms.
        prefs.edit().putBoolean("app_lock_delay_enabled", true).putLong("app_lock_delay_duration", 3_000L).commit()
        launch()
        assertTrue(has("The app is locked"))
        click("Forgot Password?")
        waitFor { has("Unlocking in") && has("Cancel Unlock") }
        click("Cancel Unlock")
        waitFor { has("Forgot Password?") }
        // Cancelling the unlock removes the stored start time.
        assertFalse(prefs.contains("app_lock_delay_start_time"))

        click("Forgot Password?")
        waitFor { has("Unlocking in") }
        // The countdown runs in real seconds.
        waitFor { has("Add Lockbox") }
        // Once the delay has run and the list is shown, the start time is removed as well.
        assertFalse(prefs.contains("app_lock_delay_start_time"))
    }

    @Test
    fun deviceUnlockShowsTheSystemPromptAndOffersThePassword() {
        lockWith("pw")
        prefs.edit().putBoolean("device_unlock_enabled", true).commit()
        // The device offers a strong biometric or its screen lock, so the system prompt is shown.
        val biometrics = context.getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        val shadowBiometrics = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(biometrics)
        // The shadow reports that authentication is possible with a strong biometric or the device
        // credential.
        shadowBiometrics.setCanAuthenticate(true)
        shadowBiometrics.setAuthenticatorType(
            android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG or
                android.hardware.biometrics.BiometricManager.Authenticators.DEVICE_CREDENTIAL
        )
        val activity = launch().get()
        // The biometric prompt's fragment is attached under its library tag, and the lock screen
        // also shows its own biometric text.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null)
        assertTrue(has("Unlock with biometrics"))
        // The password path stays available next to the system prompt and unlocks to the lockbox
        // list.
        click("Enter Password Instead")
        type("Enter Password", "pw")
        click("Unlock")
        waitFor { has("Add Lockbox") }
    }
}
