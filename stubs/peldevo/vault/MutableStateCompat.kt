// Compat layer over Compose runtime 1.7.6 (androidx.compose.runtime.MutableState): the Java accessors of its
// value property, as the code calls them on the X_2 stand-in.
package peldevo.vault

import androidx.compose.runtime.MutableState

fun <T> MutableState<T>.getValue(): T = value

fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
