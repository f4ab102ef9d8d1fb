package peldevo.vault

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.O0_2
import androidx.compose.material3.U0_2
import androidx.compose.material3.V0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import checks.ArgumentChecks
import icons.VectorIcons
import lockicons.LockIcons
import peldevo.vault.data.Lockbox
import peldevo.vault.data.ProtectionType

/**
 * One lockbox row: a weighted area holding either the countdown or the lock icon and name, then
 * the pin button, then the overflow menu.
 */
internal class LockboxItemCard(
    private val onPinClick: () -> Unit,
    private val lockbox: Lockbox,
    private val onClick: () -> Unit,
    private val onCancelDelay: () -> Unit,
    private val menuExpanded: androidx.compose.runtime.X_2<Boolean>,
    private val onRenameClick: () -> Unit,
    private val onDeleteClick: () -> Unit
) : (androidx.compose.foundation.layout.q_2, Composer, Int) -> Unit {

    override fun invoke(column: androidx.compose.foundation.layout.q_2, composer: Composer, `$changed`: Int) {
        if ((`$changed` and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // Outer row node
        val rowModifier = androidx.compose.foundation.layout.b_2.v(androidx.compose.ui.o_2.a, 4.0f, 0.0f, 2)
        val verticalAlignment = androidx.compose.ui.d_2.R
        val arrangement = androidx.compose.foundation.layout.h_2.a
        val rowPolicy = androidx.compose.foundation.layout.W_2.a(arrangement, verticalAlignment, composer, 48)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
        // Each startReusableNode must be matched by an endNode in reverse order; this outer row is
        // closed by the very last endNode, after the menu box.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.b_2.D(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy)
        androidx.compose.runtime.b_2.D(ComposeUiNode.SetResolvedCompositionLocals, composer, rowLocals)
        // The key hash is written to the node only on insert or when it differs from the
        // remembered one, so unchanged recompositions skip the apply.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        androidx.compose.runtime.b_2.D(ComposeUiNode.SetModifier, composer, rowMaterialized)

        // Weighted box holding either the countdown or the lock type and name
        if (!(1.0f > 0.0)) {
            ArgumentChecks.fail("invalid weight; must be greater than zero")
        }
        val weightModifier = LayoutWeightElement(1.0f, true)
        val boxAlignment = androidx.compose.ui.d_2.H
        val contentPolicy = androidx.compose.foundation.layout.l_2.d(boxAlignment, false)
        val contentKeyHash = composer.compoundKeyHash
        val contentLocals = composer.currentCompositionLocalMap
        val contentMaterialized = androidx.compose.ui.a_2.c(composer, weightModifier)
        // This weighted box is closed by the endNode after the if/else; the inner row in the else
        // branch closes itself first.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.b_2.D(ComposeUiNode.SetMeasurePolicy, composer, contentPolicy)
        androidx.compose.runtime.b_2.D(ComposeUiNode.SetResolvedCompositionLocals, composer, contentLocals)
        if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
            composer.updateRememberedValue(contentKeyHash)
            composer.apply(contentKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        androidx.compose.runtime.b_2.D(ComposeUiNode.SetModifier, composer, contentMaterialized)

        // The countdown shows only when both hold; a DELAY lockbox with no start time falls
        // through to the icon and name.
        if (lockbox.protectionType == ProtectionType.DELAY && lockbox.unlockingStartTime != null) {
            composer.startReplaceGroup(-1839429445)
            // parseLong throws NumberFormatException if lockValue is not a plain integer.
            val unlockDelay = java.lang.Long.parseLong(lockbox.lockValue)
            // Remaining delay, derived from when unlocking started
            composer.startReplaceGroup(771951921)
            var delayState = composer.rememberedValue()
            // Computed only on first composition from the clock; later recompositions keep the
            // stored state. Example: a 60000 delay started 15000 ms ago starts at 45000; if the
            // delay has already passed, the value is negative.
            if (delayState === Composer.Empty) {
                delayState = androidx.compose.runtime.b_2.x(
                    unlockDelay - (System.currentTimeMillis() - lockbox.unlockingStartTime!!)
                )
                composer.updateRememberedValue(delayState)
            }
            val delayMillis = delayState as androidx.compose.runtime.X_2<Long>
            composer.endReplaceGroup()
            composer.startReplaceGroup(771957135)
            var delayEffect = composer.rememberedValue()
            // Created once around the remembered state, so the same effect instance is handed over
            // on every recomposition.
            if (delayEffect === Composer.Empty) {
                delayEffect = LockboxItemDelayEffect(delayMillis, null)
                composer.updateRememberedValue(delayEffect)
            }
            composer.endReplaceGroup()
            androidx.compose.runtime.b_2.f(delayEffect as Function2<*, *, *>, composer, Unit)
            val millisRemaining = lockboxItemDelayRemaining(delayMillis)
            composer.startReplaceGroup(771962462)
            val cancelChanged = composer.changed(onCancelDelay)
            var cancelAction = composer.rememberedValue()
            // Rebuilt only when onCancelDelay changes.
            if (cancelChanged || cancelAction === Composer.Empty) {
                cancelAction = { invokeClick(onCancelDelay) }
                composer.updateRememberedValue(cancelAction)
            }
            composer.endReplaceGroup()
            DelayCountdown(millisRemaining, onClick, cancelAction as () -> Unit, composer, 0)
            composer.endReplaceGroup()
        } else {
            // A key distinct from the delay branch, so switching branches replaces the slots
            // instead of reusing them.
            composer.startReplaceGroup(-1838868283)
            val innerModifier = androidx.compose.foundation.layout.a0_2.b(
                androidx.compose.foundation.layout.b_2.t(androidx.compose.ui.o_2.a, 12.0f),
                0.0f,
                48.0f,
                1
            )
            val innerPolicy = androidx.compose.foundation.layout.W_2.a(arrangement, verticalAlignment, composer, 48)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerMaterialized = androidx.compose.ui.a_2.c(composer, innerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.b_2.D(ComposeUiNode.SetMeasurePolicy, composer, innerPolicy)
            androidx.compose.runtime.b_2.D(ComposeUiNode.SetResolvedCompositionLocals, composer, innerLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                composer.updateRememberedValue(innerKeyHash)
                composer.apply(innerKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            androidx.compose.runtime.b_2.D(ComposeUiNode.SetModifier, composer, innerMaterialized)

            // PASSWORD lockboxes get their own icon; every other protection type shares the
            // default lock icon.
            val lockIcon = if (lockbox.protectionType == ProtectionType.PASSWORD) {
                VectorIcons.passwordLock()
            } else {
                LockIcons.defaultLock()
            }
            val contentDescription = "Lock type"
            androidx.compose.material3.U_2.b(
                lockIcon,
                contentDescription,
                null,
                0L,
                composer,
                48,
                12
            )
            androidx.compose.foundation.layout.b_2.f(
                composer,
                androidx.compose.foundation.layout.a0_2.o(androidx.compose.ui.o_2.a, 16.0f)
            )
            val name = lockbox.name
            val textStyle = (composer.consume(V0_2.a) as U0_2).h
            if (!(1.0f > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero")
            }
            val textModifier = LayoutWeightElement(1.0f, true)
            O0_2.b(
                name, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, textStyle, composer, 0, 0, 65532
            )
            // Closes the inner row opened in this branch; the delay branch opens no node, so it
            // has no matching endNode.
            composer.endNode()
            composer.endReplaceGroup()
        }
        // Closes the weighted box, for both branches.
        composer.endNode()

        androidx.compose.material3.d_2.f(
            onPinClick,
            null,
            false,
            null,
            null,
            androidx.compose.runtime.internal.h_2.d(1751383605, LockboxItemPinIcon(lockbox), composer),
            composer,
            196608,
            30
        )

        // Box anchoring the overflow button and its dropdown menu
        val menuPolicy = androidx.compose.foundation.layout.l_2.d(boxAlignment, false)
        val menuKeyHash = composer.compoundKeyHash
        val menuLocals = composer.currentCompositionLocalMap
        val menuMaterialized = androidx.compose.ui.a_2.c(composer, androidx.compose.ui.o_2.a)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.b_2.D(ComposeUiNode.SetMeasurePolicy, composer, menuPolicy)
        androidx.compose.runtime.b_2.D(ComposeUiNode.SetResolvedCompositionLocals, composer, menuLocals)
        if (composer.inserting || composer.rememberedValue() != menuKeyHash) {
            composer.updateRememberedValue(menuKeyHash)
            composer.apply(menuKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        androidx.compose.runtime.b_2.D(ComposeUiNode.SetModifier, composer, menuMaterialized)

        composer.startReplaceGroup(772025282)
        var dropdownAction = composer.rememberedValue()
        // Created once and kept across recompositions; it captures the menuExpanded instance seen
        // at first composition.
        if (dropdownAction === Composer.Empty) {
            dropdownAction = { openMenu(menuExpanded) }
            composer.updateRememberedValue(dropdownAction)
        }
        composer.endReplaceGroup()
        androidx.compose.material3.d_2.f(
            dropdownAction as () -> Unit,
            null,
            false,
            null,
            null,
            ComposableSingletonsMainActivityKt.`getLambda28$app_release`(),
            composer,
            196614,
            30
        )
        // Read on each recomposition so the dropdown follows the shared expanded state.
        val expanded = isLockboxMenuExpanded(menuExpanded)
        composer.startReplaceGroup(772036195)
        var menuAction = composer.rememberedValue()
        // Created once, like the open action; dismissing only collapses the menu and runs no
        // callback.
        if (menuAction === Composer.Empty) {
            menuAction = { dismissMenu(menuExpanded) }
            composer.updateRememberedValue(menuAction)
        }
        composer.endReplaceGroup()
        androidx.compose.material3.e_2.a(
            expanded,
            menuAction as () -> Unit,
            null,
            0L,
            null,
            null,
            null,
            0L,
            0.0f,
            0.0f,
            null,
            androidx.compose.runtime.internal.h_2.d(
                -1335364848,
                LockboxItemMenu(onRenameClick, onDeleteClick, menuExpanded),
                composer
            ),
            composer,
            48,
            48,
            2044
        )
        // Closes the menu box first, then the outer row opened at the top.
        composer.endNode()
        composer.endNode()
    }

    companion object {
        @JvmStatic
        internal fun lockboxItemDelayRemaining(delayMillis: androidx.compose.runtime.X_2<Long>): Long {
            // The state holds a Number, and toLong accepts whichever numeric type was stored.
            return (delayMillis.getValue() as Number).toLong()
        }

        @JvmStatic
        internal fun setLockboxItemDelayRemaining(delayMillis: androidx.compose.runtime.X_2<Long>, value: Long) {
            delayMillis.setValue(value)
        }

        private fun invokeClick(onClick: () -> Unit) {
            onClick.invoke()
        }

        private fun openMenu(menuExpanded: androidx.compose.runtime.X_2<Boolean>) {
            setLockboxMenuExpanded(menuExpanded, true)
        }

        private fun dismissMenu(menuExpanded: androidx.compose.runtime.X_2<Boolean>) {
            setLockboxMenuExpanded(menuExpanded, false)
        }
    }
}
