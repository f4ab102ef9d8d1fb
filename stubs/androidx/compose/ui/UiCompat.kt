// Compat layer over Compose ui 1.7.6: the R8-renamed names the first commit uses for Modifier,
// Alignment and modifier materialization hand on to the real API.

package androidx.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

typealias d_2 = Alignment

/** The `Modifier` companion that starts each modifier chain. */
object o_2 {
    @JvmField
    val a: Modifier = Modifier
}

object a_2 {
    /** `Composer.materialize(modifier)`, as the inlined layouts call it. */
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** `composed(factory = factory)`. */
    @JvmStatic
    fun a(modifier: Modifier, factory: Any?): Modifier =
        modifier.composed(factory = factory.asComposable())
}
