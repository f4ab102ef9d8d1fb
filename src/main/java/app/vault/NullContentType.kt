package app.vault

// Default content type for list items: none.
object NullContentType : (Any?) -> Nothing? {
    /**
     * Returns null for every argument, so all items share one type.
     */
    override operator fun invoke(item: Any?): Nothing? = null
}
