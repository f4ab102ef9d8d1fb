// Compat layer over Compose runtime 1.7.6 (androidx.compose.runtime): R8's short names for runtime types.
// n_2 stands for ComposerImpl, which is Kotlin-internal; every member its callers use is on Composer.
package androidx.compose.runtime

typealias j_2 = Composer

typealias n_2 = Composer

typealias X_2<T> = MutableState<T>

typealias e0_2 = CompositionLocalMap

typealias H0 = CompositionLocal<*>

/** The slot-table marker of an empty remember slot. */
object i_2 {
    @JvmField
    val a: Any = Composer.Empty
}
