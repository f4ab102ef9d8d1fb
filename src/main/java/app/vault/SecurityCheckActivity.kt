/*
 * Runs a security scan over the vault's settings and stored lockboxes and shows the results in a
 * Compose screen. onCreate reads the theme choices, builds a list of labelled scan steps through
 * defineScanSteps, and passes them to SecurityCheckScreen together with the encrypted vault
 * preferences and a password checker. Each step's lambda reads from plain preferences, one of two
 * encrypted preference files, or the lockbox repository, and returns SecurityFinding entries. The
 * preference handles and the repository are created once and captured by the step lambdas, so
 * every step shares them.
 */
@file:Suppress("UNCHECKED_CAST")

package app.vault

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.Lockbox
import peldevo.vault.data.LockboxRepository
import peldevo.vault.data.ProtectionType
import peldevo.vault.ui.theme.ColorPalette
import peldevo.vault.ui.theme.PeldevoVaultTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SecurityCheckActivity : ComponentActivity() {

    /**
     * Entries are lowercase or digits, and analyzePassword lowercases its input before it looks a
     * password up here.
     */
    private val commonPasswords = setOf("123456", "password", "12345678", "qwerty", "12345", "123456789", "admin", "welcome", "111111")

    /**
     * Opens each data source once and captures it in five labelled lambdas; how and when the steps
     * run is left to whoever holds the returned list.
     */
    private fun defineScanSteps(context: Context): List<ScanStep> {
        val mainPrefs = getMainPrefs(context)
        val massiveVaultMainPrefs = getMassiveVaultPrefs(context)
        val keyCachePrefs = getKeyCachePrefs(context)
        val db = AppDatabase.getDatabase(context)
        val repository = LockboxRepository(
            db.lockboxDao(),
            db.massiveVaultDao(),
            db.accessLogDao(),
            db.savedPasswordDao()
        )

        return listOf(
            ScanStep("Checking App Security...") { checkAppConfiguration(mainPrefs) },
            ScanStep("Searching for Unlocked Items...") { checkUnlockedItems(keyCachePrefs, repository) },
            ScanStep("Analyzing Lockbox Settings...") {
                // first() takes the current snapshot of the lockbox Flow, so this step and the
                // final step each read the list separately.
                val allBoxes = repository.allLockboxes.first()
                checkLockboxWeaknesses(allBoxes)
            },
            ScanStep("Verifying Massive Vault...") { checkMassiveVault(mainPrefs, massiveVaultMainPrefs) },
            ScanStep("Finalizing Report...") {
                val allBoxes = repository.allLockboxes.first()
                // Only an informational GOOD finding is added, and only when at least one lockbox
                // is password protected.
                if (allBoxes.any { it.protectionType == ProtectionType.PASSWORD }) {
                    // This is an informational note, as hashed passwords can't be checked for strength.
                    listOf(SecurityFinding(
                        "INFO_LOCKBOX_HASHING",
                        "Lockbox Password Strength",
                        "Password strength for individual lockboxes cannot be scanned automatically because they are securely hashed. This is a good security practice.",
                        Severity.GOOD
                    ))
                } else {
                    emptyList()
                }
            }
        )
    }

    /**
     * Returns null when no rule matches. It is public because the screen reaches it through
     * the router holder SecurityCheckActivityCallbacks.
     */
    fun analyzePassword(password: String): SecurityFinding? {
        // Branches are tried in order and the first match wins. "Abc123!" fails the length rule
        // and is CRITICAL, and "abcdefghijkl" passes length but is all letters, so it gets a
        // WARNING. An empty string always stops at the length rule.
        return when {
            password.length < 12 -> SecurityFinding("VAULT_WEAK_LENGTH", "Password Too Short", "A password this short is weak.", Severity.CRITICAL)
            password.lowercase() in commonPasswords -> SecurityFinding("VAULT_COMMON", "Password Too Common", "This password is on a list of common passwords and is insecure.", Severity.CRITICAL)
            password.all { it.isDigit() } || password.all { it.isLetter() } -> SecurityFinding("VAULT_LOW_COMPLEXITY", "Low Complexity", "Password should contain a mix of letters, numbers, and symbols.", Severity.WARNING)
            else -> null
        }
    }

    /**
     * Preference reads run on the IO dispatcher because SharedPreferences may have to load from
     * disk.
     */
    private suspend fun checkAppConfiguration(mainPrefs: SharedPreferences): List<SecurityFinding> = withContext(Dispatchers.IO) {
        val findings = mutableListOf<SecurityFinding>()
        val appLockEnabled = mainPrefs.getBoolean("app_lock_enabled", false)
        val deviceUnlockEnabled = mainPrefs.getBoolean("device_unlock_enabled", false)

        // Missing preferences count as false, so a fresh install with neither setting stored is
        // reported as CRITICAL.
        if (!appLockEnabled && !deviceUnlockEnabled) {
            findings.add(SecurityFinding("NO_APP_LOCK", "App Not Secured", "No app lock or biometric protection is enabled. Enable this in Settings > App Security.", Severity.CRITICAL))
        }
        
        val relockOnScreenOff = mainPrefs.getBoolean("relock_on_screen_off_key", false)
        // This only applies when some lock is on, so NO_APP_LOCK and NO_AUTO_RELOCK never appear
        // together.
        if ((appLockEnabled || deviceUnlockEnabled) && !relockOnScreenOff) {
            findings.add(SecurityFinding("NO_AUTO_RELOCK", "Auto-Relock Disabled", "The app will not automatically lock when the screen turns off. Enable 'Relock on screen off' in Settings.", Severity.WARNING))
        }

        findings
    }

    suspend fun checkLockboxWeaknesses(allBoxes: List<Lockbox>): List<SecurityFinding> = withContext(Dispatchers.IO) {
        val findings = mutableListOf<SecurityFinding>()
        
        // Check for delay-only protection
        val delayOnlyBoxes = allBoxes.filter { it.protectionType == ProtectionType.DELAY && !it.isPasswordRequiredForDelay }
        // All matching boxes are merged into one finding with their quoted names, for example
        // "'A', 'B'", rather than one finding per box.
        if (delayOnlyBoxes.isNotEmpty()) {
            val names = delayOnlyBoxes.joinToString(", ") { "'${it.name}'" }
            findings.add(SecurityFinding(
                "DELAY_NO_PASS", "Unpassworded Delay Lockbox", 
                "The following lockboxes are only protected by a time delay: $names. Consider changing the lock to include a password.",
                Severity.WARNING
            ))
        }
        
        // Check for short delays
        val shortDelayBoxes = allBoxes.filter {
            // lockValue is parsed as milliseconds. "120000" (2 minutes) is below the 300000 limit
            // and is flagged. A value that isn't a number becomes Long.MAX_VALUE and is never
            // flagged. A box can appear in both this finding and DELAY_NO_PASS.
            it.protectionType == ProtectionType.DELAY && (it.lockValue.toLongOrNull() ?: Long.MAX_VALUE) < 5 * 60 * 1000 // 5 minutes
        }
        if (shortDelayBoxes.isNotEmpty()) {
            val names = shortDelayBoxes.joinToString(", ") { "'${it.name}'" }
            findings.add(SecurityFinding(
                "DELAY_TOO_SHORT", "Short Time Delay", 
                "The following lockboxes have a delay of less than 5 minutes: $names.",
                Severity.WARNING
            ))
        }

        findings
    }
    
    private suspend fun checkMassiveVault(mainPrefs: SharedPreferences, mvPrefs: SharedPreferences): List<SecurityFinding> = withContext(Dispatchers.IO) {
        // The enabled flag is read from the plain preferences and the protected flag from the
        // encrypted vault file, so both stores must agree for the warning to stay silent.
        val isMassiveVaultEnabled = mainPrefs.getBoolean("massive_vault_enabled", false)
        val isProtected = mvPrefs.getBoolean("massive_vault_is_protected", false)
        if (isMassiveVaultEnabled && !isProtected) {
            listOf(SecurityFinding(
                "VAULT_UNPROTECTED", "Massive Vault Unprotected",
                "The Massive Vault is enabled but has no password set. Go to the vault's settings to add protection.",
                Severity.WARNING
            ))
        } else {
            emptyList()
        }
    }

    private suspend fun checkUnlockedItems(keyCachePrefs: SharedPreferences, repository: LockboxRepository): List<SecurityFinding> = withContext(Dispatchers.IO) {
        // Each key in the key cache is treated as a lockbox id. Keys that don't parse as Int are
        // ignored, and the stored values are not read.
        val unlockedBoxIds = keyCachePrefs.all.keys.mapNotNull { it.toIntOrNull() }
        if (unlockedBoxIds.isEmpty()) {
            return@withContext emptyList()
        }

        val allBoxes = repository.allLockboxes.first()
        // Cached ids with no matching lockbox are dropped. If none match, the finding is still
        // returned, but its name list is empty.
        val unlockedBoxes = allBoxes.filter { it.id in unlockedBoxIds }
        val names = unlockedBoxes.joinToString(", ") { "'${it.name}'" }
        
        listOf(SecurityFinding(
            "ITEMS_UNLOCKED",
            "Items Currently Unlocked",
            "The following items are decrypted: $names. Relock them from the main screen for maximum security.",
            Severity.WARNING
        ))
    }
    // --- End Scan Logic ---


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the same file that getMainPrefs opens, and it is read here for the theme
        // settings.
        val prefs = getSharedPreferences("PeldevoVaultPrefs", MODE_PRIVATE)
        val themePreference = prefs.getString("theme_preference", "system")
        val colorPaletteName = prefs.getString("color_palette_preference", ColorPalette.Default.name)
        // A stored palette name that no longer matches an enum constant falls back to Default
        // instead of crashing.
        val colorPalette = try {
            ColorPalette.valueOf(colorPaletteName ?: ColorPalette.Default.name)
        } catch (e: IllegalArgumentException) {
            ColorPalette.Default
        }
        // null means "follow the system", and that is resolved later inside the composition.
        val isDarkTheme = when (themePreference) {
            "light" -> false
            "dark" -> true
            else -> null // System default
        }
        // The steps are built before setContent, so the database and preference files are opened
        // once per activity creation and not on each recomposition.
        val scanSteps = defineScanSteps(this)
        val massiveVaultPrefs = getMassiveVaultPrefs(this)

        setContent {
            // isSystemInDarkTheme is composable, so the system fallback can only be resolved
            // inside setContent.
            val finalDarkTheme = isDarkTheme ?: isSystemInDarkTheme()
            PeldevoVaultTheme(darkTheme = finalDarkTheme, colorPalette = colorPalette) {
                SecurityCheckScreen(
                    analyzeVaultPassword = MultiCallbackAdapter(6, this@SecurityCheckActivity) as (String) -> SecurityFinding?,
                    onClose = ActivityCallback(2, this@SecurityCheckActivity) as () -> Unit,
                    scanSteps = scanSteps,
                    massiveVaultMainPrefs = massiveVaultPrefs
                )
            }
        }
    }

    private fun getMainPrefs(context: Context): SharedPreferences = context.getSharedPreferences("PeldevoVaultPrefs", Context.MODE_PRIVATE)
    private fun getMassiveVaultPrefs(context: Context): SharedPreferences {
        // getOrCreate returns the same master key alias on each call, so this file and the key
        // cache share one keystore key.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        return EncryptedSharedPreferences.create("Peldevo_massive_vault_prefs", masterKeyAlias, context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }
    private fun getKeyCachePrefs(context: Context): SharedPreferences {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Keys use deterministic AES256_SIV so that lookups by name work, and values use
        // AES256_GCM.
        return EncryptedSharedPreferences.create("Peldevo_vault_key_cache", masterKeyAlias, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }
}
