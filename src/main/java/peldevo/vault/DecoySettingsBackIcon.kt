package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon

/**
 * Static Composable content for DecoyVaultActivity.kt.
 */
internal object DecoySettingsBackIcon {
    @Composable
    operator fun invoke() {
        // This uses the same back icon and description as
        // DecoyBackIcon, so keep them consistent.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }
}
