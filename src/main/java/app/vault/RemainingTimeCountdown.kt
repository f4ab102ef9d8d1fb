/*
 * Lowers remainingTime by 1000 after each one-second delay while it is positive; a start of 1500
 * ends at -500.
 */
package app.vault

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun remainingTimeCountdown(remainingTime: MutableState<Long>) {
    while (remainingTime.value > 0) {
        delay(1000L)
        remainingTime.value -= 1000
    }
}
