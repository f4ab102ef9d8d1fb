/*
 * No-argument composable lambda drawing a fixed title string, usable wherever a slot takes one.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val createNewLockboxText: @Composable () -> Unit = {
    Text("Create New Lockbox")
}
