/*
 * Holds the fixed composable slot lambdas for the security check screen: the title and icons call
 * composables from another package, while the button and field labels draw plain text. Each is
 * stored once in the object, so every use gets the same lambda instance.
 */
package app.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import peldevo.vault.SecurityCheckBackIcon
import peldevo.vault.SecurityCheckRescanIcon
import peldevo.vault.SecurityCheckTitle

object SecurityCheckComposables {
    internal val title: @Composable () -> Unit = { SecurityCheckTitle() }
    internal val backIcon: @Composable () -> Unit = { SecurityCheckBackIcon() }
    internal val rescanIcon: @Composable () -> Unit = { SecurityCheckRescanIcon() }
    /**
     * The RowScope receiver matches the content slot type of material3 buttons.
     */
    internal val checkPasswordButtonContent: @Composable RowScope.() -> Unit = {
        Text("Manually Check Vault Password")
    }
    internal val passwordLabel: @Composable () -> Unit = {
        Text("Password")
    }
    internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }
    internal val checkButtonContent: @Composable RowScope.() -> Unit = {
        Text("Check")
    }
}
