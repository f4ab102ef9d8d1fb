/*
 * Draws an icon button whose click passes the "username" entry of loginData to copyToClipboard.
 * The click work sits in the companion, so other code can run it without composing this class.
 */
package peldevo.vault

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class CopyUsernameContent(
    private val context: Context,
    private val loginData: Map<String, String>
) {

    @Composable
    operator fun invoke() {
        IconButton(
            onClick = { copyUsername(loginData, context) }
        ) {
            Icon(
                imageVector = Icons.Default.ContentCopy,
                contentDescription = "Copy username"
            )
        }
    }

    companion object {
        /**
         * A missing "username" key becomes an empty string, so copyToClipboard always gets a
         * non-null value, labelled "Username".
         */
        fun copyUsername(loginData: Map<String, String>, context: Context) {
            copyToClipboard(context, "Username", loginData["username"] ?: "")
        }
    }
}
