package peldevo.vault

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import menuicons.MenuIcons

/**
 * contentDescription "More options" is what accessibility services read aloud.
 */
object MoreOptionsIcon {
    @Composable
    operator fun invoke() = Icon(imageVector = MenuIcons.moreIcon(), contentDescription = "More options")
}
