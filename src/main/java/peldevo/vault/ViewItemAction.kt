package peldevo.vault

import androidx.compose.runtime.MutableState
import peldevo.vault.data.MassiveVaultItem

// Marks the given item as the one to view
internal class ViewItemAction(
    private val item: MassiveVaultItem,
    private val itemToView: MutableState<MassiveVaultItem?>
) : () -> Unit {

    /**
     * This replaces any item set earlier. The state holds one item at a time.
     */
    override fun invoke() {
        itemToView.value = item
    }
}
