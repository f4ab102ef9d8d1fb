package peldevo.vault

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * "Add Lockbox" is the content description that accessibility services announce for this icon.
 */
internal val addLockboxIcon: @Composable () -> Unit = {
    Icon(a.a_2.C(), "Add Lockbox")
}
