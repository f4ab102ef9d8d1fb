package peldevo.vault

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import copyicons.CopyIcons

/**
 * Draws the same icon and description as CopyIcon.
 */
object CopyIconAlt {
    @Composable
    operator fun invoke() = Icon(imageVector = CopyIcons.copyIcon(), contentDescription = "Copy")
}
