/*
 * Maps a list index to an item key by passing items[index] to key.
 */
package peldevo.vault

import kotlin.jvm.internal.Lambda

class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : Lambda<Any?>(1), (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
