package peldevo.vault

import peldevo.vault.data.MassiveVaultItem

// Maps a lazy list index to the content type of the item at that index
class VaultItemContentType(
    private val contentType: (MassiveVaultItem) -> Any?,
    private val items: List<MassiveVaultItem>
) : (Int) -> Any? {

    /**
     * The index must be valid. Items with equal types can reuse each other's composition.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
