/*
 * Holds seventeen ComposableLambda entries, each a ComposableLambdaImpl wrapping the
 * Launcher-named object beside it, so a caller can put a fixed piece of launcher content into a
 * composable slot by reading one property. The first nine wrap title and icon content and the last
 * eight wrap rows. Every property is a var, so a reassignment changes what any later reader gets.
 */
package peldevo.vault

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Each property is created once, when this object is first loaded, and keeps that same instance
 * until something reassigns it.
 */
internal object FakeLauncherComposables {

    /**
     * The integer is the key of this lambda's composition group, and false turns off tracking of
     * its callers. Every entry here uses a different key, so a new entry needs a key not used
     * below.
     */
    internal var appListTitle: ComposableLambda = ComposableLambdaImpl(1530186943, false, LauncherSystemTitle)

    internal var backIcon: ComposableLambda = ComposableLambdaImpl(1479935972, false, LauncherBackIcon)

    internal var storageTitle: ComposableLambda = ComposableLambdaImpl(1320437721, false, LauncherStorageTitle)

    internal var batteryTitle: ComposableLambda = ComposableLambdaImpl(-2024540170, false, LauncherBatteryTitle)

    internal var displayTitle: ComposableLambda = ComposableLambdaImpl(-942731883, false, LauncherDisplayTitle)

    internal var soundTitle: ComposableLambda = ComposableLambdaImpl(139076404, false, LauncherSoundTitle)

    internal var networkTitle: ComposableLambda = ComposableLambdaImpl(1220884691, false, LauncherNetworkTitle)

    internal var appsTitle: ComposableLambda = ComposableLambdaImpl(-1140401039, false, LauncherAppsTitle)

    internal var dateTimeTitle: ComposableLambda = ComposableLambdaImpl(-1952369491, false, LauncherDateTimeTitle)

    /**
     * From here on, entries take a scope before the composer and the flag value.
     */
    internal var deviceRow: ComposableLambda = ComposableLambdaImpl(123680993, false, LauncherDeviceRow)

    internal var storageRow: ComposableLambda = ComposableLambdaImpl(-753476482, false, LauncherStorageRow)

    internal var batteryRow: ComposableLambda = ComposableLambdaImpl(-1045862307, false, LauncherBatteryRow)

    internal var displayRow: ComposableLambda = ComposableLambdaImpl(-1564391023, false, LauncherDisplayRow)

    internal var soundRow: ComposableLambda = ComposableLambdaImpl(1313692538, false, LauncherSoundRow)

    internal var networkRow: ComposableLambda = ComposableLambdaImpl(1021306713, false, LauncherNetworkRow)

    internal var appsRow: ComposableLambda = ComposableLambdaImpl(728920888, false, LauncherAppsRow)

    internal var dateTimeRow: ComposableLambda = ComposableLambdaImpl(144149238, false, LauncherDateTimeRow)
}
