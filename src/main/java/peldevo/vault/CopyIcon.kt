/*
 * Shows the Material filled ContentCopy icon with a "Copy" content description; writing CopyIcon()
 * inside a composable runs the invoke operator.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object CopyIcon {
    @Composable
    operator fun invoke() = Icon(imageVector = Icons.Filled.ContentCopy, contentDescription = "Copy")
}
