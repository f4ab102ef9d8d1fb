/*
 * Ignores its single argument and returns null for any input.
 */
package peldevo.vault

object AlwaysNull : (Any?) -> Void? {

    override fun invoke(index: Any?): Void? = null
}
