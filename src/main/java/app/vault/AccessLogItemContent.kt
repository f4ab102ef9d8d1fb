/*
 * Builds the per-row lambda for the access log list. Each row takes its log by index, derives the
 * intruder photo file from the log timestamp, checks that the file exists, and hands AccessLogItem
 * a remembered action that opens the photo.
 */
package app.vault

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.io.File
import peldevo.vault.data.AccessLog

internal fun AccessLogItemContent(
    items: List<AccessLog>,
    viewingPhotoPath: MutableState<String?>,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val accessLog = items[index]
    val context = LocalContext.current
    // Photo taken of the intruder at the time of the logged attempt
    val photoFile = remember(accessLog.timestamp) {
        File(context.filesDir, "intruder_${accessLog.timestamp}.jpg")
    }
    val photoExists = photoFile.exists()
    val onViewPhoto = remember(photoFile) { ViewPhotoAction(photoFile, viewingPhotoPath) }
    AccessLogItem(accessLog, photoExists, onViewPhoto)
}
