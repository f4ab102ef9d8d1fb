package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Label of the alarm test button, toggling with the test state. */
internal class TestAlarmButtonLabel(
    private val isTesting: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The state is read during composition, so toggling isTesting recomposes the label.
        Text(
            text = if (isTesting.value) "Stop Test" else "Test Alarm"
        )
    }
}
