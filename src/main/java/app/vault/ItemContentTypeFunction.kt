/*
 * Turns an item-based content-type function into an index-based one.
 */
package app.vault

internal fun ItemContentTypeFunction(contentType: (Any?) -> Any?, items: List<*>): (Int) -> Any? = { index: Int ->
    contentType(items[index])
}
