package peldevo.vault

class IndexedItemKey(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException before key runs. Keys must be
     * unique, because lazy lists reject duplicates.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
