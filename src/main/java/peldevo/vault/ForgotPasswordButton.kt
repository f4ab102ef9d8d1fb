/*
 * Button content showing "Forgot Password?", with a RowScope receiver for a button's content slot.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ForgotPasswordButton: @Composable RowScope.() -> Unit = { Text("Forgot Password?") }
