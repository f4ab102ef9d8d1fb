/*
 * Fingerprint icon fixed at 36 dp, given as a composable slot, with "Unlock with biometrics" read
 * out by accessibility services.
 */
package peldevo.vault

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val BiometricUnlockIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Fingerprint, "Unlock with biometrics", Modifier.size(36.dp))
}
