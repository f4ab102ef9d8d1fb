/*
 * Renders the label for a picture-picker button; the text changes to a confirmation as soon as the
 * shared Uri state is non-null.
 */
package peldevo.vault

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

fun AddLockboxPictureButtonContent(
    selectedFileUri: MutableState<Uri?>,
): @Composable RowScope.() -> Unit = {
    Text(text = if (selectedFileUri.value == null) "Select Picture" else "Picture Selected!")
}
