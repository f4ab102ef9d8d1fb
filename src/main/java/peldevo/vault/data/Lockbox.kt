/*
 * Room entity row for the lockboxes table, holding the metadata of one stored item: the name of a
 * separate file with the encrypted content, the iv byte array that goes with it, and timing and
 * pin flags. An id of 0 lets Room assign the key on insert, and createdAt takes the clock time
 * when the object is built. equals and hashCode are written out because a data class compares
 * ByteArray fields by reference, so two rows read separately would never be equal.
 */
package peldevo.vault.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lockboxes")
data class Lockbox(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val originalFileName: String,
    val mimeType: String,
    val protectionType: ProtectionType,
    val lockValue: String,
    val encryptedContentFileName: String,
    val iv: ByteArray,
    val isPasswordRequiredForDelay: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val unlockingStartTime: Long? = null,
    val isPinned: Boolean = false
) {
    // Compares iv by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Lockbox
        if (id != other.id) return false
        if (name != other.name) return false
        if (originalFileName != other.originalFileName) return false
        if (mimeType != other.mimeType) return false
        if (protectionType != other.protectionType) return false
        if (lockValue != other.lockValue) return false
        if (encryptedContentFileName != other.encryptedContentFileName) return false
        if (!iv.contentEquals(other.iv)) return false
        if (isPasswordRequiredForDelay != other.isPasswordRequiredForDelay) return false
        if (createdAt != other.createdAt) return false
        // Two nulls count as equal, so a row whose unlock has started never equals one whose
        // unlock has not.
        if (unlockingStartTime != other.unlockingStartTime) return false
        return isPinned == other.isPinned
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + originalFileName.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + protectionType.hashCode()
        result = 31 * result + lockValue.hashCode()
        result = 31 * result + encryptedContentFileName.hashCode()
        result = 31 * result + iv.contentHashCode()
        result = 31 * result + isPasswordRequiredForDelay.hashCode()
        result = 31 * result + createdAt.hashCode()
        // A null unlockingStartTime hashes as 0, which keeps hashCode in line with equals treating
        // two nulls as the same.
        result = 31 * result + (unlockingStartTime?.hashCode() ?: 0)
        result = 31 * result + isPinned.hashCode()
        return result
    }
}
