/*
 * Room entity row for the saved_passwords table, storing a title, a value and its iv; an id of 0
 * lets Room assign the key on insert.
 */
package peldevo.vault.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "saved_passwords")
data class SavedPassword(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val value: String,
    val iv: ByteArray
) {
    // Compares iv by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SavedPassword
        if (id != other.id) return false
        if (title != other.title) return false
        if (value != other.value) return false
        if (!iv.contentEquals(other.iv)) return false
        // Every field, id included, must match, so an unsaved copy with id 0 never equals the
        // stored row.
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + iv.contentHashCode()
        return result
    }
}
