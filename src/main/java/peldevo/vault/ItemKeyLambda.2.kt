package peldevo.vault

import peldevo.vault.data.MassiveVaultItem

// Maps a lazy list index to the key of the item at that index
class ItemKeyLambda(
    private val key: (MassiveVaultItem) -> Any,
    private val items: List<MassiveVaultItem>
) : (Int) -> Any {

    /**
     * The index must be below items.size. Keys must be unique, because lazy lists reject
     * duplicates.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
