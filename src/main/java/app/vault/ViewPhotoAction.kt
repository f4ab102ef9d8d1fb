/*
 * Creates a click handler that stores the photo's absolute path in viewingPhotoPath.
 */
package app.vault

import androidx.compose.runtime.MutableState
import java.io.File

internal fun ViewPhotoAction(
    photoFile: File,
    viewingPhotoPath: MutableState<String?>,
): () -> Unit = { viewingPhotoPath.value = photoFile.absolutePath }
