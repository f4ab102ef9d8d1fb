/*
 * Label slot content showing "Enter Password" as a composable lambda.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val EnterPasswordLabel: @Composable () -> Unit = { Text("Enter Password") }
