/*
 * Checks that internal storage can hold a write plus a fixed reserve.
 */
package app.vault

import android.content.Context
import android.os.StatFs

object StorageUtils {
    private const val SAFETY_BUFFER_BYTES = 100 * 1024 * 1024

    fun isEnoughSpaceAvailable(context: Context, requiredBytes: Long): Boolean {
        return try {
            val stat = StatFs(context.filesDir.path)
            val availableBytes = stat.availableBlocksLong * stat.blockSizeLong
            // Needs requiredBytes plus 100 MiB, so a 50 MiB write asks for 150 MiB free; any error
            // reads as not enough.
            availableBytes >= (requiredBytes + SAFETY_BUFFER_BYTES)
        } catch (e: Exception) {
            false
        }
    }
}
