/*
 * Draws an icon button whose click passes the "website" entry of loginData to copyToClipboard. The
 * click work sits in the companion, so other code can run it without composing this class.
 */
package peldevo.vault

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class CopyWebsiteContent(
    private val context: Context,
    private val loginData: Map<String, String>
) {

    @Composable
    operator fun invoke() {
        IconButton(
            onClick = { copyWebsite(loginData, context) }
        ) {
            Icon(
                imageVector = Icons.Default.ContentCopy,
                contentDescription = "Copy website"
            )
        }
    }

    companion object {
        /**
         * A missing "website" key becomes an empty string, so copyToClipboard always gets a
         * non-null value, labelled "Website".
         */
        fun copyWebsite(loginData: Map<String, String>, context: Context) {
            copyToClipboard(context, "Website", loginData["website"] ?: "")
        }
    }
}
