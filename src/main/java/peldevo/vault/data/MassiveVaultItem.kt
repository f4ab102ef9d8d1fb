/*
 * Room entity row for the massive_vault_items table: an item type, display name and MIME type,
 * with the content kept in a separate file and its iv stored in the row. equals and hashCode cover
 * all seven fields and compare the iv by content, so copies with equal arrays compare and hash
 * equal.
 */
package peldevo.vault.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "massive_vault_items")
data class MassiveVaultItem(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val itemType: MassiveVaultItemType,
    val displayName: String,
    val mimeType: String,
    val encryptedContentFileName: String,
    val iv: ByteArray,
    val createdAt: Long = System.currentTimeMillis()
) {
    // Compares iv by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MassiveVaultItem
        if (id != other.id) return false
        if (itemType != other.itemType) return false
        if (displayName != other.displayName) return false
        if (mimeType != other.mimeType) return false
        if (encryptedContentFileName != other.encryptedContentFileName) return false
        if (!iv.contentEquals(other.iv)) return false
        return createdAt == other.createdAt
    }

    override fun hashCode(): Int {
        // Starts from id and folds in each field with factor 31; Int overflow wraps, which does no
        // harm to a hash.
        var result = id
        result = 31 * result + itemType.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + encryptedContentFileName.hashCode()
        result = 31 * result + iv.contentHashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }
}
