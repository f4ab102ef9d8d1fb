package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Accessibility services announce "Back". A null description would hide the icon from them.
 */
object BackIcon {
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.ArrowBack, "Back")
    }
}
