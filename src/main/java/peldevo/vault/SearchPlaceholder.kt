/*
 * Supplies two search-field placeholder texts with different wording: one as a composable object,
 * one as a lambda value.
 */
package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SearchPlaceholder {
    @Composable
    operator fun invoke() {
        Text("Search...")
    }
}

internal val LockboxSearchPlaceholder: @Composable () -> Unit = {
    Text("Search by name...")
}
