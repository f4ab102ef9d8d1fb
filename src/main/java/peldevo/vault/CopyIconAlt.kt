/*
 * Draws the same filled ContentCopy icon and "Copy" description as CopyIcon, through its own
 * invoke operator and object name.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object CopyIconAlt {
    @Composable
    operator fun invoke() = Icon(imageVector = Icons.Filled.ContentCopy, contentDescription = "Copy")
}
