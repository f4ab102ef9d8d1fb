/*
 * Supplies the two entries of a lockbox's overflow dropdown, rename and delete, as a ColumnScope
 * content lambda. Each entry first runs the caller's callback and then closes the menu by writing
 * false into the shared menuExpanded state. The card reads that same state to decide whether the
 * dropdown is shown.
 */
package peldevo.vault

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class LockboxItemMenu(
    private val onRenameClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val menuExpanded: MutableState<Boolean>
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        // The change bits and the composer can let both items keep their previous output.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        val renameText = MainActivityComposables.lockboxMenuRenameText
        composer.startReplaceGroup(87261590)
        // The rename lambda is remembered and rebuilt only when onRenameClick changes;
        // menuExpanded is read from this instance.
        val renameChanged = composer.changed(onRenameClick)
        var renameAction = composer.rememberedValue()
        if (renameChanged || renameAction === Composer.Empty) {
            renameAction = { renameAndDismiss(onRenameClick, menuExpanded) }
            composer.updateRememberedValue(renameAction)
        }
        composer.endReplaceGroup()
        DropdownMenuItem(
            renameText,
            renameAction as () -> Unit,
            null,
            MainActivityComposables.lockboxMenuRenameIcon,
            null,
            false,
            null,
            null,
            null,
            composer,
            3078,
            500
        )

        val deleteText = MainActivityComposables.lockboxMenuDeleteText
        composer.startReplaceGroup(87281238)
        // Delete uses the same scheme, keyed only on onDeleteClick.
        val deleteChanged = composer.changed(onDeleteClick)
        var deleteAction = composer.rememberedValue()
        if (deleteChanged || deleteAction === Composer.Empty) {
            deleteAction = { deleteAndDismiss(onDeleteClick, menuExpanded) }
            composer.updateRememberedValue(deleteAction)
        }
        composer.endReplaceGroup()
        DropdownMenuItem(
            deleteText,
            deleteAction as () -> Unit,
            null,
            MainActivityComposables.lockboxMenuDeleteIcon,
            null,
            false,
            null,
            null,
            null,
            composer,
            3078,
            500
        )
    }

    companion object {
        private fun renameAndDismiss(onRenameClick: () -> Unit, menuExpanded: MutableState<Boolean>) {
            // The callback runs before the menu closes, so it runs while menuExpanded is still
            // true, and if it throws, the menu stays open.
            onRenameClick.invoke()
            setLockboxMenuExpanded(menuExpanded, false)
        }

        private fun deleteAndDismiss(onDeleteClick: () -> Unit, menuExpanded: MutableState<Boolean>) {
            // Delete uses the same order: the callback first, then the menu closes.
            onDeleteClick.invoke()
            setLockboxMenuExpanded(menuExpanded, false)
        }
    }
}
