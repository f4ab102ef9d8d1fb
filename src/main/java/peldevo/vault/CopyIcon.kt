package peldevo.vault

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import copyicons.CopyIcons

/**
 * contentDescription "Copy" gives screen readers a name for this icon.
 */
object CopyIcon {
    @Composable
    operator fun invoke() = Icon(imageVector = CopyIcons.copyIcon(), contentDescription = "Copy")
}
