package peldevo.vault

import androidx.compose.runtime.MutableState
import peldevo.vault.data.MassiveVaultItem

// Marks the given item as the one to delete
internal class DeleteItemAction(
    private val item: MassiveVaultItem,
    private val itemToDelete: MutableState<MassiveVaultItem?>
) : () -> Unit {

    /**
     * This overwrites any pending choice, so only one item awaits deletion.
     */
    override fun invoke() {
        itemToDelete.value = item
    }
}
