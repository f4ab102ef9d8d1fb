package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Lambda type carries a RowScope receiver, matching row-based content slots.
 */
private val CreditCardLabel: @Composable RowScope.() -> Unit = {
    Text("Credit Card")
}

/** Block 18 of the Massive Vault singletons (MassiveVaultActivity.kt). */
internal val MassiveVaultLambda18 = ScopedBlock(CreditCardLabel)
