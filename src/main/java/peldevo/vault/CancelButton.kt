package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Typed as RowScope content so it can go straight into a button's slot.
 */
internal val CancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }

/** Block 29 of the MainActivity singletons (dismiss button of the app password dialog). */
internal val MainActivityLambda29: (RowScope, Composer, Int) -> Unit = { scope, composer, changed ->
    RawComposableBlocks.invoke(CancelButton, scope, composer, changed)
}
