// Compat layer over Compose runtime 1.7.6 (androidx.compose.runtime.Composer): R8's short names for the
// Composer members that the hand-expanded composable code calls, and kotlin.Unit's INSTANCE field.
@file:OptIn(InternalComposeApi::class)

package peldevo.vault

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/** getSkipping() */
fun Composer.B(): Boolean = skipping

/** skipToGroupEnd() */
fun Composer.R() = skipToGroupEnd()

/** startReplaceGroup(key) */
fun Composer.W(key: Int) = startReplaceGroup(key)

/** ComposerImpl.end(isNode): endNode() for a node, endReplaceGroup() for a group. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue() */
fun Composer.L(): Any? = rememberedValue()

/** updateRememberedValue(value) */
fun Composer.g0(value: Any?) = updateRememberedValue(value)

/** changed(value) */
fun Composer.g(value: Any?): Boolean = changed(value)

/** changed(value) for an Int */
fun Composer.e(value: Int): Boolean = changed(value)

/**
 * shouldExecute(parametersChanged, flags) of Compose 1.8, which 1.7.6 lacks: without pausable composition it
 * runs the body when the parameters changed or the composer may not skip.
 */
fun Composer.O(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping

/** changedInstance(value) */
fun Composer.i(value: Any?): Boolean = changedInstance(value)

/** consume(key) */
fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)

/** currentCompositionLocalMap */
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode() */
fun Composer.Z() = startReusableNode()

/** createNode(factory) */
fun <T> Composer.l(factory: () -> T) = createNode(factory)

/** useNode() */
fun Composer.j0() = useNode()

/** compoundKeyHash */
val Composer.P: Int
    get() = compoundKeyHash

/** inserting */
val Composer.O_3: Boolean
    get() = inserting

/** applier */
val Composer.a_3: Applier<*>
    get() = applier

/** Unit.INSTANCE */
val Unit.a: Unit
    get() = Unit
