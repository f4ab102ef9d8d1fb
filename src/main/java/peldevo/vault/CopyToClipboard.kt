package peldevo.vault

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Copies the text to the system clipboard and confirms with a toast. The label names the clip
 * and the toast ("Username copied!").
 */
fun copyToClipboard(context: Context, label: String, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    Toast.makeText(context, "$label copied!", Toast.LENGTH_SHORT).show()
}

/**
 * Icon button that copies one field of a stored login or card. The label serves both the icon
 * description ("Copy CVC") and the toast.
 */
@Composable
fun CopyButton(context: Context, label: String, value: String) {
    IconButton(onClick = { copyToClipboard(context, label, value) }) {
        Icon(Icons.Default.ContentCopy, "Copy $label")
    }
}
