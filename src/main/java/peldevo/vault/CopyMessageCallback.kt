/*
 * Copies a message's text to the clipboard as plain text, replacing the current primary clip, and
 * then shows a short confirmation toast.
 */
package peldevo.vault

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

class CopyMessageCallback(
    private val clipboardManager: ClipboardManager,
    private val context: Context
) : (String) -> Unit {

    override fun invoke(textToCopy: String): Unit {
        val data = ClipData.newPlainText("Sample Safe Helper", textToCopy)
        clipboardManager.setPrimaryClip(data)
        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
        return Unit
    }
}
