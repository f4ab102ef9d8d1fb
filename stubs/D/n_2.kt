// Compat layer over Compose runtime 1.7.6 (androidx.compose.runtime.Updater): R8's outline of the tail of
// Updater.set for the composite key hash: remember the value, then apply it to the node.
package D

import androidx.compose.runtime.Composer

object n_2 {
    @JvmStatic
    fun <T, V> v(value: V, composer: Composer, value2: V, block: T.(V) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(value2, block)
    }
}
