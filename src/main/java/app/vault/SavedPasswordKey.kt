package app.vault

import peldevo.vault.data.SavedPassword

// Maps a list index to the key of the item at that index.
class SavedPasswordKey(private val key: (Any?) -> Any?, private val items: List<SavedPassword>) : (Any?) -> Any? {
    /**
     * index must be a Number within items' indices, or this throws.
     */
    override operator fun invoke(index: Any?): Any? = key.invoke(items[(index as Number).toInt()])
}
