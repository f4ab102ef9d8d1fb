/*
 * Turns a list position into one lockbox row. invoke looks up the lockbox at the given index and
 * passes LockboxItem five no-argument callbacks, each of which forwards that lockbox to the
 * matching constructor handler.
 */
package peldevo.vault

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import peldevo.vault.data.Lockbox

/** Row content for one lockbox in the lazy list. */
internal class LockboxItemContent(
    private val items: List<Lockbox>,
    private val onLockboxClick: (Lockbox) -> Unit,
    private val onPinClick: (Lockbox) -> Unit,
    private val onRenameClick: (Lockbox) -> Unit,
    private val onCancelDelay: (Lockbox) -> Unit,
    private val onDeleteClick: (Lockbox) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, otherwise this throws IndexOutOfBoundsException.
        val lockbox = items[index]
        LockboxItem(
            lockbox,
            { onLockboxClick(lockbox) },
            { onPinClick(lockbox) },
            { onRenameClick(lockbox) },
            { onCancelDelay(lockbox) },
            { onDeleteClick(lockbox) }
        )
    }
}
