/*
 * Supplies the top bar actions, which show a Rescan button only once the complete flag is true and
 * show nothing before then.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class TopAppBarActionsContent(
    private val isScanCompleteState: MutableState<Boolean>,
    private val scanTriggerState: MutableState<Int>,
) {
    @Composable
    fun invoke(rowScope: RowScope) {
        if (isScanCompleteState.value) {
            IconButton(
                onClick = { incrementScanTrigger(scanTriggerState) },
                content = { Icon(Icons.Filled.Refresh, "Rescan") },
            )
        }
    }

    companion object {
        /**
         * Each tap adds one to the shared counter, so 3 becomes 4, and anything that reads it sees
         * a new value on every press.
         */
        private fun incrementScanTrigger(scanTriggerState: MutableState<Int>) {
            scanTriggerState.value = scanTriggerState.value + 1
        }
    }
}
