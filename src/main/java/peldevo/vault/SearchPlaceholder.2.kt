package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val SearchPlaceholder: @Composable () -> Unit = {
    Text("Search by name...")
}
