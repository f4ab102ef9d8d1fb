package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * contentDescription "More options" is what accessibility services read aloud.
 */
object MoreOptionsIcon {
    @Composable
    operator fun invoke() = Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "More options")
}
