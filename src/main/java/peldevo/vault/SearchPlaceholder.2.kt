package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val LockboxSearchPlaceholder: @Composable () -> Unit = {
    Text("Search by name...")
}
