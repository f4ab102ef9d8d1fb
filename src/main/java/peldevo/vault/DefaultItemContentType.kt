package peldevo.vault

import kotlin.jvm.internal.Lambda

// Every list item has no content type.
object DefaultItemContentType : Lambda<Nothing?>(1), (Any?) -> Nothing? {
    /**
     * Returns null for every input, including null.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
