// Compat layer over Jetpack Compose (runtime, ui): lets the R8-renamed raw composable calls of the
// first commit, which pass the composer, $changed and $default by hand, run the real composables.
package androidx.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * Runs [content] with this composer. The force bit is passed so the body runs whenever the raw
 * caller runs, as the raw call itself would.
 */
@Suppress("UNCHECKED_CAST")
internal fun Composer.raw(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, 1)
}

/** Runs a value-returning composable [content] with this composer. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.rawValue(content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(this, 1)

/**
 * This content lambda as the composable function type the real API takes. A plain `as` cast to a
 * function type checks the arity and fails on a ComposableLambda, which implements every arity.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.asComposable(): T = this as T

/** True when bit [index] of a $default mask is set, i.e. that argument takes its default. */
internal fun Int.isDefault(index: Int): Boolean = this and (1 shl index) != 0

/** A Color passed in its raw packed form. */
internal fun rawColor(value: Long): Color = Color(value.toULong())

/** A TextUnit passed in its raw packed form: unit type in the high word, value bits in the low. */
internal fun rawTextUnit(value: Long): TextUnit = when (value and 0xFF00000000L) {
    0x100000000L -> TextUnit(Float.fromBits(value.toInt()), TextUnitType.Sp)
    0x200000000L -> TextUnit(Float.fromBits(value.toInt()), TextUnitType.Em)
    else -> TextUnit.Unspecified
}
