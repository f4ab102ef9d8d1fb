/*
 * Closed set of navigation destinations; screens needing no data are singleton objects, while only
 * Content carries a lockbox and its optional decrypted bytes.
 */
package app.vault

import peldevo.vault.data.Lockbox

// Screens the app can navigate to
sealed class Screen {
    object Main : Screen()
    object Settings : Screen()
    object Tools : Screen()
    object AddLockbox : Screen()
    /**
     * Data-class equality compares the ByteArray by reference, so two Content values holding equal
     * bytes in different arrays are unequal.
     */
    data class Content(val lockbox: Lockbox, val decryptedContent: ByteArray?) : Screen()
    object IntrusionDetection : Screen()
    object DecoyVault : Screen()
    object AdvancedFeatures : Screen()
    object AppearanceSettings : Screen()
    object AppSecuritySettings : Screen()
    object StandardFeaturesSettings : Screen()
    object PremiumFeaturesSettings : Screen()
    object DataSettings : Screen()
    object PrivacyPolicy: Screen()
    object AccountStatus: Screen()
    object Upgrade: Screen()
}
