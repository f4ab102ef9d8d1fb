package peldevo.vault

import app.vault.PasswordGeneratorViewModel
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import peldevo.vault.data.SavedPassword

// Copies a decrypted saved password to the clipboard.
//
// Captures context:
//   viewModel     – ViewModel used to decrypt the stored password
//   savedPassword – the SavedPassword entry to copy
//   context       – context for ClipboardManager / Toast
class CopyPasswordAction(
    private val viewModel: PasswordGeneratorViewModel,
    private val savedPassword: SavedPassword,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Decrypted on every click and put on the clipboard as plain text. The toast names only
        // the title, never the password.
        val password = viewModel.decryptPassword(savedPassword)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Saved Password", password)
        clipboard.setPrimaryClip(clip)
        android.widget.Toast.makeText(
            context,
            "'${savedPassword.title}' copied!",
            android.widget.Toast.LENGTH_SHORT
        ).show()
    }
}
