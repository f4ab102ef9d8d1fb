/*
 * Counts down a lock delay, writing the formatted remaining time into shared state about once per
 * second, then calls the finish callback once and returns.
 */
package peldevo.vault

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun runLockCountdown(
                delayDuration: Long,
                delayStartTime: Long,
                timeString: MutableState<String>,
                onDelayFinished: () -> Unit,
            ) {
                while (true) {
                    // Recomputed from the start time on each pass, so a late-resuming delay cannot
                    // make the countdown drift.
                    val elapsed = System.currentTimeMillis() - delayStartTime
                    // For a duration of 5000 and 7000 ms elapsed, this clamps to 0 rather than
                    // going negative.
                    val remaining = (delayDuration - elapsed).coerceAtLeast(0L)

                    timeString.value = formatDurationForLockScreen(remaining)

                    if (remaining <= 0L) {
                        onDelayFinished()
                        break
                    }

                    delay(1000L)
                }
            }
