package peldevo.vault

import android.app.Application
import android.util.Log
import androidx.work.Configuration

/**
 * The application object. It keeps the debug-logging switches the view models read, and gives
 * WorkManager its configuration so the backup workers can start on first use.
 */
class PeldevoApplication : Application(), Configuration.Provider {

    /**
     * Debug keys that are switched on; a key that is absent counts as off.
     */
    private val debugLoggingStates = mutableMapOf<String, Boolean>()

    fun logDebug(message: String) {
        Log.d("PeldevoApplication", message)
    }

    fun getDebugLoggingStates(): Map<String, Boolean> = debugLoggingStates

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
