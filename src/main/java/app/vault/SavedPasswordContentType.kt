package app.vault

import peldevo.vault.data.SavedPassword

// Maps a list index to the content type of the item at that index.
class SavedPasswordContentType(private val contentType: (Any?) -> Any?, private val items: List<SavedPassword>) : (Any?) -> Any? {
    /**
     * index must be a Number within items' indices, or this throws.
     */
    override operator fun invoke(index: Any?): Any? = contentType.invoke(items[(index as Number).toInt()])
}
