package peldevo.vault

// Default content type for lazy list items: none
object NoContentType : (Any?) -> Any? {

    /**
     * Returning null puts every item in one shared content type for reuse.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
