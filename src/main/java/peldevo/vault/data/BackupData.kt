/*
 * Bundles lockboxes, vault items and saved passwords with byte maps keyed by string; all three
 * vault-item and password fields are optional.
 */
package peldevo.vault.data

data class BackupData(
    val lockboxes: List<Lockbox>,
    val contentMap: Map<String, ByteArray>,
    val massiveVaultItems: List<MassiveVaultItem>? = null,
    val massiveVaultContentMap: Map<String, ByteArray>? = null,
    val savedPasswords: List<SavedPassword>? = null
)
