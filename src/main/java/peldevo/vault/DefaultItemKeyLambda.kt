package peldevo.vault

/**
 * Returns null for every input, whatever value is passed.
 */
object DefaultItemKeyLambda : (Any?) -> Void? {

    override fun invoke(index: Any?): Void? = null
}
