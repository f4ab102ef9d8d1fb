package peldevo.vault

import androidx.compose.runtime.MutableState
import peldevo.vault.data.MassiveVaultItem

// Marks the given item as the one to rename
internal class RenameItemAction(
    private val item: MassiveVaultItem,
    private val itemToRename: MutableState<MassiveVaultItem?>
) : () -> Unit {

    /**
     * A later call overwrites this. Only the last item chosen is renamed.
     */
    override fun invoke() {
        itemToRename.value = item
    }
}
