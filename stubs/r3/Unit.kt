// Compat layer over the Kotlin stdlib: R8's short name for kotlin.Unit.
package r3

typealias g = Unit
