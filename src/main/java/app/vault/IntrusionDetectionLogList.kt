/*
 * Returns the scaffold body for the intrusion log screen, which applies the given scaffold
 * padding. With no logs it shows a centred message. Otherwise it shows a padded lazy column whose
 * rows are built by AccessLogItemContent. The shared viewingPhotoPath state is passed down so that
 * a row can ask for its photo to be shown.
 */
package app.vault

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import peldevo.vault.data.AccessLog

internal fun IntrusionDetectionLogList(
    accessLogs: List<AccessLog>,
    viewingPhotoPath: MutableState<String?>,
): @Composable (PaddingValues) -> Unit = { padding ->
    if (accessLogs.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = "No access attempts have been logged yet.")
        }
    } else {
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // With a null key, rows are identified by position. Every item maps to the same null
            // content type through SingleContentType, so all rows share one type.
            items(
                count = accessLogs.size,
                key = null,
                contentType = ItemContentTypeFunction(SingleContentType, accessLogs),
                itemContent = AccessLogItemContent(accessLogs, viewingPhotoPath),
            )
        }
    }
}
