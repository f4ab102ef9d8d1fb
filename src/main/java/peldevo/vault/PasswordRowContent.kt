/*
 * Lays out two icon buttons in a row for a login entry: one flips the caller's passwordVisibility
 * state, and one passes the "password" entry to copyToClipboard. The same MutableState drives both
 * the toggle and TogglePasswordVisibilityIcon, so the icon follows each flip. The companion holds
 * both click actions so they can run without composing the row.
 */
package peldevo.vault

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class PasswordRowContent(
    private val context: Context,
    private val loginData: Map<String, String>,
    private val passwordVisibility: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        Row {
            IconButton(
                onClick = { togglePasswordVisibility(passwordVisibility) }
            ) {
                // The first call builds the icon object and the trailing () invokes its composable
                // operator, which draws the icon.
                TogglePasswordVisibilityIcon(passwordVisibility)()
            }
            IconButton(
                onClick = { copyPassword(loginData, context) }
            ) {
                Icon(
                    imageVector = Icons.Default.ContentCopy,
                    contentDescription = "Copy password"
                )
            }
        }
    }

    companion object {
        fun copyPassword(loginData: Map<String, String>, context: Context) {
            // A missing "password" key becomes an empty string, labelled "Password".
            copyToClipboard(context, "Password", loginData["password"] ?: "")
        }

        fun togglePasswordVisibility(passwordVisibility: MutableState<Boolean>) {
            // Writing the shared state triggers recomposition wherever its value is read, so false
            // becomes true and the row's icon swaps.
            passwordVisibility.value = !passwordVisibility.value
        }
    }
}
