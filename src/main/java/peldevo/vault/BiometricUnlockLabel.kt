package peldevo.vault

import androidx.compose.foundation.layout.a0_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import icons.BiometricIcons

/**
 * The description string is what screen readers announce for this icon-only label.
 */
internal val BiometricUnlockLabel: @Composable () -> Unit = {
    Icon(BiometricIcons.unlock(), "Unlock with biometrics", a0_2.k(Modifier, 36f))
}
