// Compat layer over the Kotlin stdlib (kotlin.random.Random.Default).
package util

import kotlin.random.Random

object RandomSource {
    @JvmField
    val DEFAULT: Random = Random.Default
}
