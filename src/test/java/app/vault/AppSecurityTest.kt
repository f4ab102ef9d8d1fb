/*
 * Drives the launched app under Robolectric to check the app lock and the measures taken on wrong
 * passwords: setting and removing the password, the forgot-password delay, relock on screen off,
 * screenshot blocking, the emergency alarm, self-destruct, device lock, uninstall protection and
 * intruder photos. Tests write preferences and database rows directly, launch the activity, act
 * through launch, type, click, toggle and waitFor, and then wait for preferences, toasts or screen
 * text to change. Robolectric shadows supply the media player, camera, device policy and keyguard
 * services. The media info provider is set before each test and the alarm is stopped after each
 * one.
 */
package app.vault

import android.Manifest
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.WindowManager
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import peldevo.vault.ComposeScreen.has
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.SavedPassword
import peldevo.vault.security.CryptoUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppSecurityTest : SettingsTestBase() {

    /**
     * The reported duration is 1000 ms with no preparation delay, so prepare finishes at once for
     * the default sound and the custom file alike.
     */
    @Before
    fun playableSounds() {
        // Robolectric's MediaPlayer plays any source it is given a description of.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    /**
     * AlarmPlayer is a single shared object, so stopping it after each test keeps a playing alarm
     * out of the next test's isPlaying checks.
     */
    @After
    fun stopAlarm() = AlarmPlayer.stop()

    /**
     * Writes the same flag and hash the lock screen checks. commit makes sure both are stored
     * before launch.
     */
    private fun lockWith(password: String) = prefs.edit()
        .putBoolean("app_lock_enabled", true)
        .putString("app_lock_hash", CryptoUtils.hashPasswordToHex(password))
        .commit()

    /** Premium with intrusion detection on, so the attempts are logged. */
    private fun premiumWithLogs() {
        setPremium()
        prefs.edit().putBoolean("intrusion_detection_enabled", true).commit()
    }

    private fun enterPassword(password: String) {
        type("Enter Password", password)
        click("Unlock")
    }

    /** The unlabeled icon buttons of the top bar, from the left: the filter menu, then clear. */
    private fun clickTopBarAction(index: Int) {
        // Collects clickable nodes in the top 64 px strip to the right of x = 100 and orders them
        // left to right, so the index counts from the leftmost such button.
        val buttons = peldevo.vault.ComposeScreen.nodes().filter { n ->
            n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null && n.boundsInRoot.bottom <= 64f &&
                n.boundsInRoot.left > 100f
        }.sortedBy { it.boundsInRoot.left }
        // These buttons have no label for click to find, so their semantics click action is
        // invoked directly.
        buttons[index].config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * first takes the flow's first emission, and runBlocking waits for it, giving the table's
     * contents at that moment.
     */
    private fun accessLogs() = runBlocking { AppDatabase.getDatabase(context).accessLogDao().getAll().first() }

    @Test
    fun appPasswordIsSetAndTheRestartedAppIsLocked() {
        // This first activity is destroyed before the second launch, so the later start reads the
        // saved lock flag as a new start would.
        val first = launch()
        openSettings("App Security")
        toggle("Enable App Lock")
        type("Password", "open sesame")
        // A mismatched confirmation must show the error. The test then corrects it and submits
        // again.
        type("Confirm Password", "open sesami")
        click("Set Password")
        assertTrue(has("Passwords do not match."))
        type("Confirm Password", "open sesame")
        click("Set Password")
        // The test waits for the flag instead of asserting at once, since saving can finish after
        // the click returns.
        waitFor { prefs.getBoolean("app_lock_enabled", false) }
        assertEquals(CryptoUtils.hashPasswordToHex("open sesame"), prefs.getString("app_lock_hash", null))
        first.pause().stop().destroy()

        launch()
        assertTrue(has("The app is locked"))
        enterPassword("wrong one")
        waitFor { lastToast() == "Incorrect Password" }
        assertTrue(has("The app is locked"))
        enterPassword("open sesame")
        waitFor { has("Add Lockbox") }
    }

    @Test
    fun aRefusedPasswordIsLoggedAndShownUnderTheFailedFilter() {
        // One wrong and one right password must each leave a log entry.
        premiumWithLogs()
        lockWith("pw")
        launch()
        enterPassword("wrong one")
        waitFor { lastToast() == "Incorrect Password" }
        enterPassword("pw")
        waitFor { has("Add Lockbox") }
        openSettings("Premium Features")
        click("View Intrusion Logs")
        waitFor { has("Failed - Password") && has("Successful - Password") }
        // Index 0 opens the filter menu. Choosing Failed must hide the successful entry while
        // still showing the typed password of the failed one.
        clickTopBarAction(0)
        click("Failed")
        waitFor { !has("Successful - Password") }
        assertTrue(has("Entered: wrong one"))
        // Clearing asks first, then empties the list.
        clickTopBarAction(1)
        click("Clear")
        waitFor { has("No access attempts have been logged yet.") }
        // The database must be empty too, not only the list on screen.
        assertTrue(accessLogs().isEmpty())
    }

    @Test
    fun turningTheAppLockOffRemovesThePassword() {
        lockWith("pw")
        launch()
        enterPassword("pw")
        waitFor { has("Add Lockbox") }
        openSettings("App Security")
        // Switching the lock off must clear the flag and also delete the stored hash.
        toggle("Enable App Lock")
        waitFor { !prefs.getBoolean("app_lock_enabled", true) }
        assertEquals(null, prefs.getString("app_lock_hash", null))
    }

    @Test
    fun forgotPasswordDelayIsStoredOnlyWhenItParses() {
        lockWith("pw")
        launch()
        enterPassword("pw")
        waitFor { has("Add Lockbox") }
        openSettings("App Security")
        toggle("Forgot Password Delay")
        // Turning the switch off and on again is how each new text gets saved.
        waitFor { prefs.getBoolean("app_lock_delay_enabled", false) }
        // The default duration is a day.
        assertTrue(has("1 day"))
        // The field is addressed by the text it currently shows: "1 day" here and "2 hours"
        // further down.
        type("1 day", "2 hours")
        toggle("Forgot Password Delay")
        toggle("Forgot Password Delay")
        // 2 × 60 × 60 × 1000 = 7,200,000 ms, so the text must be parsed into milliseconds.
        waitFor { prefs.getLong("app_lock_delay_duration", 0) == 2 * 60 * 60 * 1000L }
        type("2 hours", "soon")
        toggle("Forgot Password Delay")
        toggle("Forgot Password Delay")
        // "soon" does not parse, so a toast appears and the stored 7,200,000 stays unchanged.
        waitFor { lastToast() == "Invalid delay format." }
        assertEquals(2 * 60 * 60 * 1000L, prefs.getLong("app_lock_delay_duration", 0))
    }

    @Test
    fun screenOffRelocksAndScreenshotsAreBlocked() {
        lockWith("pw")
        // get gives the activity itself, so its window flags can be read and broadcasts sent
        // through it.
        val activity = launch().get()
        enterPassword("pw")
        waitFor { has("Add Lockbox") }
        openSettings("App Security")
        toggle("Relock on screen off")
        toggle("Block screenshots")
        waitFor { prefs.getBoolean("relock_on_screen_off_key", false) }
        // FLAG_SECURE on the window blocks screenshots. It is tested bitwise because other flags
        // share the same field.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)

        // With relock switched on, the screen-off broadcast alone must bring back the lock screen.
        activity.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        waitFor { has("The app is locked") }

        enterPassword("pw")
        waitFor { has("Block screenshots") }
        toggle("Block screenshots")
        // Switching the option off must clear FLAG_SECURE on the same window, without a relaunch.
        waitFor { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE == 0 }
    }

    @Test
    fun emergencyAlarmPlaysAtTheLimitAndStopsOnUnlock() {
        setPremium()
        lockWith("pw")
        // With a limit of 2, the first wrong password must leave the alarm silent and the second
        // must start it.
        prefs.edit().putBoolean("emergency_alarm_enabled", true).putInt("emergency_alarm_attempts", 2)
            .putFloat("emergency_alarm_volume", 0.5f).commit()
        launch()
        enterPassword("x")
        waitFor { lastToast() == "Incorrect Password" }
        assertFalse(AlarmPlayer.isPlaying)
        enterPassword("y")
        waitFor { AlarmPlayer.isPlaying }
        val player = shadowOf(AlarmPlayer.player)
        assertTrue(AlarmPlayer.player!!.isLooping)
        // The 0.5 from the preferences must reach the player's left channel.
        assertEquals(0.5f, player.leftVolume)
        enterPassword("pw")
        waitFor { has("Add Lockbox") && !AlarmPlayer.isPlaying }
        // A correct password resets the failed-attempt counter to 0. The -1 default shows the key
        // must be present.
        assertEquals(0, prefs.getInt("failed_attempts_count", -1))
    }

    @Test
    fun testAlarmPlaysTheCustomSoundCopyUntilStopped() {
        setPremium()
        // Three arbitrary bytes are enough, since the media info provider makes any source
        // playable.
        File(context.filesDir, "custom_alarm_sound").writeBytes(byteArrayOf(1, 2, 3))
        prefs.edit().putBoolean("emergency_alarm_enabled", true).putString("alarm_sound_source", "custom").commit()
        launch()
        openSettings("Premium Features")
        assertTrue(has("Current: Custom Sound"))
        click("Test Alarm")
        waitFor { AlarmPlayer.isPlaying }
        // The player must be reading the file in filesDir itself, compared as a DataSource built
        // from its absolute path.
        assertEquals(DataSource.toDataSource(File(context.filesDir, "custom_alarm_sound").absolutePath), shadowOf(AlarmPlayer.player).dataSource)
        click("Stop Test")
        waitFor { !AlarmPlayer.isPlaying }
    }

    @Test
    fun selfDestructWipesTheVaultAtTheLimit() {
        setPremium()
        lockWith("pw")
        // With a limit of 2, the file must survive the first wrong password and be gone after the
        // second.
        prefs.edit().putBoolean("self_destruct_enabled", true).putInt("self_destruct_attempts", 2).commit()
        val secret = File(context.filesDir, "secret.Brenmoor").apply { writeText("data") }
        val savedPasswords = AppDatabase.getDatabase(context).savedPasswordDao()
        // The saved password row lets the wipe be checked in the database as well as in filesDir.
        runBlocking { savedPasswords.insert(SavedPassword(title = "Mail", value = "enc", iv = byteArrayOf(5))) }
        launch()
        enterPassword("x")
        waitFor { lastToast() == "Incorrect Password" }
        assertTrue(secret.exists())
        enterPassword("y")
        waitFor { lastToast() == "SELF-DESTRUCT ACTIVATED. ALL DATA HAS BEEN ERASED." }
        assertFalse(secret.exists())
        // The database wipe may finish after the toast, so the test waits instead of asserting at
        // once.
        waitFor { runBlocking { savedPasswords.getAll() }.isEmpty() }
        assertFalse(prefs.contains("app_lock_hash"))
        // The wipe must clear the premium flag as well as the lock hash.
        assertFalse(prefs.getBoolean("key_is_premium", false))
    }

    @Test
    fun deviceIsLockedThroughTheDeviceAdminAtTheLimit() {
        setPremium()
        lockWith("pw")
        // With a limit of 1, a single wrong password is enough.
        prefs.edit().putBoolean("device_lock_on_fail_enabled", true).putInt("device_lock_on_fail_attempts", 1).commit()
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // Makes the DAR component an active admin in the shadow policy manager before the app
        // starts.
        shadowOf(dpm).setActiveAdmin(ComponentName(context, DAR::class.java))
        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        launch()
        assertFalse(keyguard.isKeyguardLocked)
        enterPassword("x")
        waitFor { keyguard.isKeyguardLocked }
    }

    @Test
    fun preventUninstallationAsksForDeviceAdmin() {
        setPremium()
        val activity = launch().get()
        openSettings("Premium Features")
        toggle("Prevent Uninstallation")
        // The switch must start the system's add-device-admin screen for a result, naming the same
        // DAR component.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.intent.action)
        assertEquals(ComponentName(context, DAR::class.java), request.intent.getParcelableExtra<ComponentName>(DevicePolicyManager.EXTRA_DEVICE_ADMIN))
    }

    private fun selfieSetUp() {
        premiumWithLogs()
        lockWith("pw")
        prefs.edit().putBoolean("intruder_selfie_enabled", true).commit()
        // The camera permission and a front-facing camera with id "1" give the selfie code a
        // camera to open.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(context.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("1", characteristics)
    }

    @Test
    fun aFailedPasswordTakesAPictureShownWithItsLogEntry() {
        selfieSetUp()
        launch()
        enterPassword("intruder")
        // Waits for a capture to be pending and for exactly one log entry from the wrong password.
        waitFor { IntruderCamera.pendingReader != null && accessLogs().size == 1 }
        // Robolectric's camera gives no pixels: the picture the capture would deliver is written in its place.
        val photo = File(context.filesDir, "intruder_${accessLogs().single().timestamp}.jpg")
        // The 4×4 JPEG is named after that entry's timestamp, which is what lets the log screen
        // offer View Photo.
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, photo.outputStream())
        enterPassword("pw")
        waitFor { has("Add Lockbox") }
        openSettings("Premium Features")
        click("View Intrusion Logs")
        waitFor { has("View Photo") }
        click("View Photo")
        // Opening the photo must show the dialog's title.
        assertTrue(has("Intruder Photo"))
    }
}
