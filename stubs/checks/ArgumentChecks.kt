// Compat layer over Compose foundation-layout's inlined precondition check (requirePrecondition):
// a failed argument check throws IllegalArgumentException with the message.
package checks

object ArgumentChecks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
