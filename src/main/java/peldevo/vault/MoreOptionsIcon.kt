package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The content description gives screen readers a label, because the icon shows no text.
 */
internal val moreOptionsIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.MoreVert, "More options")
}
