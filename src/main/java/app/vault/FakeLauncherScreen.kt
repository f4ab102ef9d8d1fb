@file:JvmName("FakeLauncherActivityKt")
@file:Suppress("UNCHECKED_CAST")

package app.vault

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import device.DeviceScreenInput
import peldevo.vault.FakeLauncherComposables

// The singleton blocks are ComposableLambda objects, which are Function2 first: a checked cast to a
// scoped composable type (Function3) fails on the arity, so they are handed on unchecked.
@Suppress("UNCHECKED_CAST")
private fun <T> ComposableLambda.slot(): T = this as T

// The app rows of the list (icon and name), in app order; app 0 is the device screen.
private val launcherRows: List<@Composable RowScope.() -> Unit>
    get() = listOf(
        FakeLauncherComposables.deviceRow,
        FakeLauncherComposables.storageRow,
        FakeLauncherComposables.batteryRow,
        FakeLauncherComposables.displayRow,
        FakeLauncherComposables.soundRow,
        FakeLauncherComposables.networkRow,
        FakeLauncherComposables.appsRow,
        FakeLauncherComposables.dateTimeRow
    ).map { it.slot<@Composable RowScope.() -> Unit>() }

// The titles of apps 1 to 7; the device screen is titled with the device's model.
private val launcherTitles: List<@Composable () -> Unit>
    get() = listOf(
        FakeLauncherComposables.storageTitle,
        FakeLauncherComposables.batteryTitle,
        FakeLauncherComposables.displayTitle,
        FakeLauncherComposables.soundTitle,
        FakeLauncherComposables.networkTitle,
        FakeLauncherComposables.appsTitle,
        FakeLauncherComposables.dateTimeTitle
    ).map { it.slot<@Composable () -> Unit>() }

/**
 * A list of system apps; selecting one opens it, back returns to the list. Only the device app
 * shows anything: the device's configuration.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DecoySystemApp() {
    val selectedApp = remember { mutableStateOf(-1) }
    BackHandler(enabled = selectedApp.value >= 0) { selectedApp.value = -1 }
    val rows = launcherRows.mapIndexed { index, row -> row to IntStateAction(index, selectedApp, 1) as () -> Unit }
    Scaffold(
        topBar = {
            TopAppBar(
                title = when (selectedApp.value) {
                    -1 -> FakeLauncherComposables.appListTitle.slot()
                    0 -> { { Text(Build.MODEL) } }
                    else -> launcherTitles[selectedApp.value - 1]
                },
                navigationIcon = {
                    if (selectedApp.value >= 0) {
                        IconButton(
                            onClick = { selectedApp.value = -1 },
                            content = FakeLauncherComposables.backIcon.slot()
                        )
                    }
                }
            )
        }
    ) { padding ->
        when (selectedApp.value) {
            -1 -> LazyColumn(modifier = Modifier.padding(padding), content = ListItemRenderer(2, rows) as LazyListScope.() -> Unit)
            0 -> DeviceScreen(padding)
            else -> Box(modifier = Modifier.padding(padding).fillMaxSize())
        }
    }
}

/**
 * The device app: the model and Android version on top, then what the device's configuration
 * reports. A long press on the top row is the secret input that opens the real app.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DeviceScreen(padding: PaddingValues) {
    val context = LocalContext.current
    val configurationInfo = remember {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).deviceConfigurationInfo
    }
    val onInput = MultiCallbackAdapter(3, context) as (DeviceScreenInput) -> Unit
    LazyColumn(modifier = Modifier.padding(padding)) {
        item {
            ListItem(
                headlineContent = { Text(Build.MODEL) },
                supportingContent = { Text("Android ${Build.VERSION.RELEASE}") },
                modifier = Modifier.combinedClickable(
                    onClick = { onInput(DeviceScreenInput.TAP) },
                    onLongClick = { onInput(DeviceScreenInput.LONG_PRESS) }
                )
            )
        }
        (MultiCallbackAdapter(7, configurationInfo) as (LazyListScope) -> Unit).invoke(this)
    }
}

/**
 * One clickable row per app: its icon and name, and what selecting it does.
 */
fun launcherItems(items: List<Pair<@Composable RowScope.() -> Unit, () -> Unit>>, scope: LazyListScope): Any {
    scope.items(items) { (row, onClick) ->
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = row
        )
    }
    return Unit
}

/**
 * What the device's configuration reports: OpenGL ES version, touch screen, keyboard, navigation.
 */
fun populateDeviceInfoList(configurationInfo: ConfigurationInfo, scope: LazyListScope): Any {
    val touchScreen = when (configurationInfo.reqTouchScreen) {
        Configuration.TOUCHSCREEN_FINGER -> "Finger"
        Configuration.TOUCHSCREEN_STYLUS -> "Stylus"
        Configuration.TOUCHSCREEN_NOTOUCH -> "None"
        else -> "Unknown"
    }
    val keyboard = when (configurationInfo.reqKeyboardType) {
        Configuration.KEYBOARD_QWERTY -> "QWERTY"
        Configuration.KEYBOARD_12KEY -> "12-key"
        Configuration.KEYBOARD_NOKEYS -> "None"
        else -> "Unknown"
    }
    val navigation = when (configurationInfo.reqNavigation) {
        Configuration.NAVIGATION_DPAD -> "D-pad"
        Configuration.NAVIGATION_TRACKBALL -> "Trackball"
        Configuration.NAVIGATION_WHEEL -> "Wheel"
        Configuration.NAVIGATION_NONAV -> "None"
        else -> "Unknown"
    }
    val rows = listOf(
        "OpenGL ES version" to configurationInfo.glEsVersion,
        "Touch screen" to touchScreen,
        "Keyboard" to keyboard,
        "Navigation" to navigation
    )
    scope.items(rows) { (label, value) ->
        ListItem(headlineContent = { Text(label) }, supportingContent = { Text(value) })
    }
    return Unit
}

object DecoySystemAppCallbacks {
    @JvmStatic
    fun onAppSelected(index: Int, selectedApp: MutableState<Int>): Any {
        selectedApp.value = index
        return Unit
    }
}

object DeviceScreenCallbacks {
    // A long press opens the real app, which asks for its own lock as ever; a tap does nothing.
    // Stealth mode turned the app's own entry off when it closed, so it is turned on first.
    @JvmStatic
    fun handleInput(context: Context, input: DeviceScreenInput): Any {
        if (input == DeviceScreenInput.LONG_PRESS) {
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, "app.vault.MainActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            context.startActivity(Intent().setClassName(context, "app.vault.MainActivity"))
        }
        return Unit
    }
}
