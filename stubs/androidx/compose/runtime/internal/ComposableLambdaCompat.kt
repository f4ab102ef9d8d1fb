// Compat layer over Compose runtime 1.7.6 (androidx.compose.runtime.internal): b_2(key, tracked, block) is the
// Kotlin-internal ComposableLambdaImpl constructor; the public composableLambdaInstance builds the same object.
package androidx.compose.runtime.internal

fun b_2(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
