/*
 * Room row for the access_logs table: when an access attempt of a given type happened, whether it
 * succeeded, and optional entered text and target name.
 */
package peldevo.vault.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "access_logs")
data class AccessLog(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val timestamp: Long = System.currentTimeMillis(),
    val attemptType: AccessAttemptType,
    val wasSuccess: Boolean,
    val enteredPassword: String? = null,
    val targetName: String? = null
)
