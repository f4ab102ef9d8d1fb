/*
 * Content-type function that gives null for any item, so all items get one type.
 */
package app.vault

internal object SingleContentType : (Any?) -> Nothing? {
    override operator fun invoke(p1: Any?): Nothing? = null
}
