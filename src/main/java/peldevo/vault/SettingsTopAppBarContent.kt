package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.vault.Screen

/**
 * Actions of the Settings screen top app bar: the premium button opens the account
 * status for premium users and the upgrade screen for everyone else.
 */
internal class SettingsTopAppBarContent(
    private val isPremium: Boolean,
    private val onNavigateTo: (Screen) -> Unit
) {
    @Composable
    operator fun invoke(topAppBarScope: RowScope) {
        // The tint and the navigation target both follow the isPremium given at construction, so
        // they cannot disagree.
        IconButton(onClick = { navigatePremiumTarget(onNavigateTo, isPremium) }) {
            UpgradeIconContent(isPremium)()
        }
    }

    companion object {
        /**
         * A status change only takes effect through a new instance built with the new value.
         */
        private fun navigatePremiumTarget(onNavigateTo: (Screen) -> Unit, isPremium: Boolean) {
            if (isPremium) {
                onNavigateTo.invoke(Screen.AccountStatus)
            } else {
                onNavigateTo.invoke(Screen.Upgrade)
            }
        }
    }
}
