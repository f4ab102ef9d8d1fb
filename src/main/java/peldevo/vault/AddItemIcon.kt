package peldevo.vault

import addicons.AddIcons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Screen readers announce contentDescription "Add Item" for this icon.
 */
object AddItemIcon {
    @Composable
    operator fun invoke() = Icon(imageVector = AddIcons.addIcon(), contentDescription = "Add Item")
}
