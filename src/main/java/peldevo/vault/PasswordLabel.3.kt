package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Hard-coded English text like the other labels here, so it is not localized.
 */
internal val passwordLabel: @Composable () -> Unit = {
    Text("Password")
}

/** Block 27 of the MainActivity singletons (password field of the app password dialog). */
internal val MainActivityLambda27: @Composable () -> Unit = passwordLabel
