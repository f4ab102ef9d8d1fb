/*
 * Shows a spinning sync icon above the current scan step text while a scan is in progress, inside
 * an animated-visibility block. The caller updates currentScanStepState, and because the value is
 * read here, the label recomposes with each new step.
 */
package peldevo.vault

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

internal class ScanningIndicatorContent(
    private val currentScanStepState: MutableState<String>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(visibilityScope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The transition starts when this content enters composition, and its label strings
            // only name it for tooling.
            val infiniteTransition = rememberInfiniteTransition(label = "scan_rotation")
            // The angle goes linearly from 0 to 360 over 1500 ms and then repeats, so the icon
            // turns once every 1.5 seconds, which is 240 degrees per second. Linear easing keeps
            // the speed even, so the icon does not slow down at the end of each turn.
            val angle by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 1500,
                        easing = LinearEasing,
                    ),
                ),
                label = "scan_angle"
            )
            // Rotate comes after size, so the 64 dp icon turns about its own center.
            Icon(
                imageVector = Icons.Default.Sync,
                contentDescription = "Scanning",
                modifier = Modifier.size(64.dp).rotate(angle),
                tint = MaterialTheme.colorScheme.primary
            )
            Text(currentScanStepState.value, style = MaterialTheme.typography.titleMedium)
        }
    }
}
