package app.vault

import android.Manifest
import android.annotation.SuppressLint
import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.AudioAttributes
import android.media.ImageReader
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.io.File
import kotlinx.coroutines.launch
import peldevo.vault.R
import peldevo.vault.data.AccessAttemptType
import peldevo.vault.ui.viewmodel.MainViewModel
import peldevo.vault.ui.viewmodel.UiEvent

/*
 * The activity side of the app's security: the responses to failed attempts (alarm, device lock,
 * self-destruct, intruder selfie), screenshot prevention, relock on screen off, device unlock
 * through BiometricPrompt and the device-admin request. MainActivity calls these.
 */

/**
 * Handles the security events of [viewModel]'s event stream. Returns false for an event that is
 * not a security response, which the caller then handles itself.
 */
fun handleSecurityEvent(activity: ComponentActivity, viewModel: MainViewModel, event: UiEvent): Boolean {
    when (event) {
        is UiEvent.PlayAlarm -> AlarmPlayer.play(activity, viewModel.alarmSoundSource.value, viewModel.alarmVolume.value)
        is UiEvent.StopAlarm -> AlarmPlayer.stop()
        is UiEvent.TriggerDeviceLock -> lockDevice(activity)
        is UiEvent.TriggerSelfDestruct -> {
            AlarmPlayer.stop()
            viewModel.selfDestruct()
        }
        is UiEvent.TriggerIntruderSelfie -> {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                IntruderCamera.takePhoto(activity, File(activity.filesDir, "intruder_${event.logTimestamp}.jpg"))
            }
        }
        is UiEvent.OpenUrl -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
        else -> return false
    }
    return true
}

/**
 * Follows the view model's settings for the life of [activity]: the window is secured while
 * screenshot prevention is on, and the alarm stops once the app is unlocked.
 */
fun followSecuritySettings(activity: ComponentActivity, viewModel: MainViewModel) {
    activity.lifecycleScope.launch {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                viewModel.isScreenshotPreventionEnabled.collect { applyScreenshotPrevention(activity, it) }
            }
            launch {
                viewModel.isAppUnlocked.collect { if (it) AlarmPlayer.stop() }
            }
        }
    }
    registerScreenOffRelock(activity, viewModel)
}

/** FLAG_SECURE keeps the window out of screenshots, recordings and the recents preview. */
fun applyScreenshotPrevention(activity: ComponentActivity, enabled: Boolean) {
    if (enabled) {
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    } else {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

/** Locks the app when the screen turns off, while relock on screen off is enabled. */
class ScreenOffRelockReceiver(private val viewModel: MainViewModel) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_OFF && viewModel.isRelockOnScreenOffEnabled.value) {
            viewModel.lockApp()
        }
    }
}

/** Registers a [ScreenOffRelockReceiver] for as long as [activity] exists. */
fun registerScreenOffRelock(activity: ComponentActivity, viewModel: MainViewModel): BroadcastReceiver {
    val receiver = ScreenOffRelockReceiver(viewModel)
    ContextCompat.registerReceiver(activity, receiver, IntentFilter(Intent.ACTION_SCREEN_OFF), ContextCompat.RECEIVER_NOT_EXPORTED)
    activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            activity.unregisterReceiver(receiver)
        }
    })
    return receiver
}

/** Locks the device screen; needs the device-admin rights of [DAR]. */
fun lockDevice(context: Context) {
    val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    if (dpm.isAdminActive(ComponentName(context, DAR::class.java))) {
        dpm.lockNow()
    }
}

/**
 * Asks the user to make [DAR] a device admin. The receiver is switched on first, since it is
 * disabled until it is needed; the launcher's result re-reads the admin state.
 */
fun requestDeviceAdmin(viewModel: MainViewModel, launcher: ActivityResultLauncher<Intent>, adminComponent: ComponentName) {
    viewModel.prepareToActivateDeviceAdmin()
    val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent)
        .putExtra(
            DevicePolicyManager.EXTRA_ADD_EXPLANATION,
            "Device admin rights make the app harder to uninstall and let it lock the device after failed attempts."
        )
    launcher.launch(intent)
}

/** Gives up the device-admin rights and turns lock-on-failure off with them. */
fun removeDeviceAdmin(dpm: DevicePolicyManager, adminComponent: ComponentName, viewModel: MainViewModel) {
    dpm.removeActiveAdmin(adminComponent)
    viewModel.setDeviceAdminInactive()
}

/**
 * Shows the device's own unlock (biometrics or the screen lock) for the app lock. Success unlocks
 * the app; "Enter Password Instead" or an error leaves the password screen in place.
 */
fun showDeviceUnlockPrompt(activity: FragmentActivity, viewModel: MainViewModel) {
    val authenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL
    if (BiometricManager.from(activity).canAuthenticate(authenticators) != BiometricManager.BIOMETRIC_SUCCESS) return
    val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            viewModel.logAccessAttempt(AccessAttemptType.BIOMETRIC, true, "App Lock", null)
            viewModel.resetFailedAttempts()
            viewModel.unlockApp()
        }
    })
    prompt.authenticate(
        BiometricPrompt.PromptInfo.Builder()
            .setTitle("Unlock Peldevo Vault")
            .setSubtitle("Use your fingerprint, face or screen lock")
            .setAllowedAuthenticators(authenticators)
            .build()
    )
}

/** True when the device has a front-facing camera for the intruder selfie. */
fun hasFrontCamera(context: Context): Boolean {
    val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    return manager.cameraIdList.any {
        manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
    }
}

/**
 * The emergency alarm: a looping sound on the alarm stream, the default siren or the custom sound
 * copied to filesDir/custom_alarm_sound, at a volume from 0 to 1. One alarm plays at a time.
 */
object AlarmPlayer {
    internal var player: MediaPlayer? = null
        private set

    val isPlaying: Boolean
        get() = player != null

    fun play(context: Context, soundSource: String, volume: Float) {
        stop()
        val customSound = File(context.filesDir, "custom_alarm_sound")
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setAudioAttributes(attributes)
            if (soundSource != "default" && customSound.exists()) {
                mediaPlayer.setDataSource(customSound.absolutePath)
            } else {
                context.resources.openRawResourceFd(R.raw.alarm_siren).use {
                    mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                }
            }
            mediaPlayer.isLooping = true
            mediaPlayer.setVolume(volume, volume)
            mediaPlayer.prepare()
            mediaPlayer.start()
            player = mediaPlayer
        } catch (e: Exception) {
            mediaPlayer.release()
        }
    }

    fun stop() {
        player?.let {
            it.stop()
            it.release()
        }
        player = null
    }
}

/**
 * The intruder selfie: one still from the front camera, written as a JPEG to the file named
 * after the log entry. Runs without a preview; the camera is closed once the picture is saved.
 */
object IntruderCamera {
    /** The reader of the capture in progress, kept until its picture arrives. */
    internal var pendingReader: ImageReader? = null
        private set

    @SuppressLint("MissingPermission")
    fun takePhoto(context: Context, target: File) {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val cameraId = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
        } ?: return
        val handler = Handler(Looper.getMainLooper())
        val reader = ImageReader.newInstance(640, 480, ImageFormat.JPEG, 1)
        pendingReader = reader
        manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                reader.setOnImageAvailableListener({ imageReader ->
                    imageReader.acquireLatestImage()?.use { image ->
                        val buffer = image.planes[0].buffer
                        val bytes = ByteArray(buffer.remaining())
                        buffer.get(bytes)
                        target.writeBytes(bytes)
                    }
                    camera.close()
                    imageReader.close()
                    if (pendingReader === imageReader) pendingReader = null
                }, handler)
                @Suppress("DEPRECATION")
                camera.createCaptureSession(listOf(reader.surface), object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
                        request.addTarget(reader.surface)
                        session.capture(request.build(), null, handler)
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        camera.close()
                    }
                }, handler)
            }

            override fun onDisconnected(camera: CameraDevice) {
                camera.close()
            }

            override fun onError(camera: CameraDevice, error: Int) {
                camera.close()
            }
        }, handler)
    }
}
