package peldevo.vault

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import icons.NavigationIcons

/**
 * Icon-only, so the "Back" description gives screen readers something to announce.
 */
internal val BackIcon: @Composable () -> Unit = { Icon(NavigationIcons.back(), "Back") }
