// Compat layer over the Kotlin stdlib (kotlin.jvm.functions): the names the code gives to composable content
// types, (Composer, Int) -> Unit and (Scope, Composer, Int) -> Unit.
package functions

typealias ComposerContent<P1, P2, R> = Function2<P1, P2, R>

typealias PaddedComposerContent<P1, P2, P3, R> = Function3<P1, P2, P3, R>
