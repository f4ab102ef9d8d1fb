package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Button content with a RowScope receiver, matching the other action buttons here.
 */
internal val SetPasswordButton: @Composable RowScope.() -> Unit = { Text("Set Password") }

/** Block 30 of the MainActivity singletons (confirm button of the app password dialog). */
internal val MainActivityLambda30: (RowScope, Composer, Int) -> Unit = { scope, composer, changed ->
    RawComposableBlocks.invoke(SetPasswordButton, scope, composer, changed)
}
