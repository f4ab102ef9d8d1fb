package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Declared with a RowScope receiver, so callers must supply a Row context.
 */
private val TextNoteLabel: @Composable RowScope.() -> Unit = {
    Text("Text Note")
}

/** Block 16 of the Massive Vault singletons (MassiveVaultActivity.kt). */
internal val MassiveVaultLambda16 = ScopedBlock(TextNoteLabel)
