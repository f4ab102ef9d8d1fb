package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.BatteryFull
import androidx.compose.material.icons.filled.BrightnessMedium
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/*
 * Static Composable content for FakeLauncherActivity, the blocks FakeLauncherComposables
 * wraps. The titles and the back icon of the disguise screen are plain (Composer, Int) blocks. The
 * rows take the RowScope of one row of its app list: that app's icon and name.
 */

// A scoped composable lambda is a ComposableLambda at run time, which is a Function2 first: a checked
// cast to (RowScope, Composer, Int) -> Unit fails on the arity, so the call goes through an unchecked one.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T

private fun (@Composable RowScope.() -> Unit).rawCall(scope: RowScope, composer: Composer, changed: Int) {
    unchecked<(RowScope, Composer, Int) -> Unit>().invoke(scope, composer, changed)
}

// Icon and name of one app of the list.
@Composable
private fun RowScope.LauncherAppLabel(icon: ImageVector, name: String) {
    Icon(icon, contentDescription = null)
    Spacer(modifier = Modifier.width(16.dp))
    Text(name)
}

/** Title of the launcher's app list. */
internal object LauncherSystemTitle : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Text("System") }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Back from an open app to the app list. */
internal object LauncherBackIcon : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Title of app 1. */
internal object LauncherStorageTitle : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Text("Storage") }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Title of app 2. */
internal object LauncherBatteryTitle : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Text("Battery") }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Title of app 3. */
internal object LauncherDisplayTitle : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Text("Display") }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Title of app 4. */
internal object LauncherSoundTitle : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Text("Sound") }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Title of app 5. */
internal object LauncherNetworkTitle : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Text("Network") }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Title of app 6. */
internal object LauncherAppsTitle : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Text("Apps") }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Title of app 7. */
internal object LauncherDateTimeTitle : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Text("Date & time") }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** Row of app 0. */
internal object LauncherDeviceRow : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = { LauncherAppLabel(Icons.Filled.PhoneAndroid, "Device") }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        content.rawCall(scope, composer, changed)
    }
}

/** Row of app 1. */
internal object LauncherStorageRow : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = { LauncherAppLabel(Icons.Filled.Storage, "Storage") }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        content.rawCall(scope, composer, changed)
    }
}

/** Row of app 2. */
internal object LauncherBatteryRow : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = { LauncherAppLabel(Icons.Filled.BatteryFull, "Battery") }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        content.rawCall(scope, composer, changed)
    }
}

/** Row of app 3. */
internal object LauncherDisplayRow : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = { LauncherAppLabel(Icons.Filled.BrightnessMedium, "Display") }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        content.rawCall(scope, composer, changed)
    }
}

/** Row of app 4. */
internal object LauncherSoundRow : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = { LauncherAppLabel(Icons.AutoMirrored.Filled.VolumeUp, "Sound") }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        content.rawCall(scope, composer, changed)
    }
}

/** Row of app 5. */
internal object LauncherNetworkRow : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = { LauncherAppLabel(Icons.Filled.Wifi, "Network") }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        content.rawCall(scope, composer, changed)
    }
}

/** Row of app 6. */
internal object LauncherAppsRow : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = { LauncherAppLabel(Icons.Filled.Apps, "Apps") }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        content.rawCall(scope, composer, changed)
    }
}

/** Row of app 7. */
internal object LauncherDateTimeRow : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = { LauncherAppLabel(Icons.Filled.Schedule, "Date & time") }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        content.rawCall(scope, composer, changed)
    }
}
