package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Premium icon shown in the Settings screen top app bar, tinted with the primary
 * color for premium users and the current content color otherwise.
 */
internal class UpgradeIconContent(private val isPremium: Boolean) {
    @Composable
    operator fun invoke() {
        val premiumIcon = Icons.Filled.Star
        // LocalContentColor inherits the enclosing button's color, so a non-premium icon matches
        // the other app bar icons.
        val upgradeIconTint: Color =
            if (isPremium) MaterialTheme.colorScheme.primary else LocalContentColor.current
        // The description stays the same whether or not the user is premium.
        Icon(premiumIcon, contentDescription = "Upgrade to Premium", tint = upgradeIconTint)
    }
}
