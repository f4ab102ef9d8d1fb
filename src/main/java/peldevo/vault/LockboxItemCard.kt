/*
 * Renders one lockbox as a horizontal row: a weighted area with either a delay countdown or the
 * lock icon and name, then a pin toggle, then an overflow button that anchors a dropdown menu. The
 * class is a content lambda called with a ColumnScope. It emits layout nodes straight through the
 * Composer, opening each with startReusableNode and closing each with endNode in strict nested
 * order. Menu visibility lives in the menuExpanded state passed in by the caller: the overflow
 * button sets it to true, the dropdown's dismiss sets it to false, and LockboxItemMenu receives
 * the same state. In delay mode a remembered millisecond count is seeded once and handed to
 * LockboxItemDelayEffect.
 */
package peldevo.vault

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Password
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import peldevo.vault.data.Lockbox
import peldevo.vault.data.ProtectionType

/**
 * menuExpanded is not created here; the caller owns it, and this same instance is passed down to
 * LockboxItemMenu.
 */
internal class LockboxItemCard(
    private val onPinClick: () -> Unit,
    private val lockbox: Lockbox,
    private val onClick: () -> Unit,
    private val onCancelDelay: () -> Unit,
    private val menuExpanded: MutableState<Boolean>,
    private val onRenameClick: () -> Unit,
    private val onDeleteClick: () -> Unit
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        // When the change bits under mask 0x11 equal 16 and the composer allows skipping, the card
        // keeps its previous output. Otherwise every node below is emitted again.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // Outer row node
        val rowModifier = Modifier.padding(horizontal = 4.dp)
        // Children of the outer row are centred vertically, so the weighted content, the pin
        // button and the menu box line up whatever their heights.
        val verticalAlignment = Alignment.CenterVertically
        val arrangement = Arrangement.Start
        val rowPolicy = rowMeasurePolicy(arrangement, verticalAlignment, composer, 48)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        // Every node here follows the same sequence: open a reusable node, create it on first
        // insertion or reuse the existing one, then push the measure policy, the locals, the key
        // hash and the modifier. The endNode for this row is the last call in invoke.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
        // The composite key hash is applied again only on insertion or when it differs from the
        // remembered one, which avoids a redundant node update on each recomposition.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)

        // Weighted box holding either the countdown or the lock type and name
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill true gives this box all the row width left after the pin button and
        // the menu box are measured, so those buttons keep their size and the name area takes the
        // rest.
        val weightModifier = LayoutWeightElement(1.0f, true)
        val boxAlignment = Alignment.TopStart
        val contentPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
        val contentKeyHash = composer.compoundKeyHash
        val contentLocals = composer.currentCompositionLocalMap
        val contentMaterialized = composer.materialize(weightModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(contentPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(contentLocals, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
            composer.updateRememberedValue(contentKeyHash)
            composer.apply(contentKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(contentMaterialized, ComposeUiNode.SetModifier)

        // The countdown shows only for DELAY lockboxes that have an unlocking start time. Every
        // other case, including DELAY with no start time, takes the icon-and-name branch.
        if (lockbox.protectionType == ProtectionType.DELAY && lockbox.unlockingStartTime != null) {
            // Each branch has its own replace group, so their remembered slots stay apart and
            // switching branches drops the countdown state instead of reusing it.
            composer.startReplaceGroup(-1839429445)
            // lockValue is treated as a delay in milliseconds written as a decimal string;
            // parseLong throws NumberFormatException if it is not a valid long.
            val unlockDelay = java.lang.Long.parseLong(lockbox.lockValue)
            // Remaining delay, derived from when unlocking started
            composer.startReplaceGroup(771951921)
            var delayState = composer.rememberedValue()
            if (delayState === Composer.Empty) {
                // Seeded once each time this branch enters composition. A delay of 60000 with
                // unlocking started 15000 ms ago gives 45000, and the value goes negative once
                // more time than the delay has passed. Later recompositions keep the remembered
                // state and do not recompute it from the clock.
                delayState = mutableStateOf(
                    unlockDelay - (System.currentTimeMillis() - lockbox.unlockingStartTime!!)
                )
                composer.updateRememberedValue(delayState)
            }
            val delayMillis = delayState as MutableState<Long>
            composer.endReplaceGroup()
            composer.startReplaceGroup(771957135)
            var delayEffect = composer.rememberedValue()
            if (delayEffect === Composer.Empty) {
                // The effect object is remembered next to the state it receives, so it keeps
                // referring to this same MutableState instance.
                delayEffect = LockboxItemDelayEffect(delayMillis, null)
                composer.updateRememberedValue(delayEffect)
            }
            composer.endReplaceGroup()
            // Keyed on Unit, the effect starts when this branch enters composition and is
            // cancelled when it leaves; recomposition does not restart it.
            LaunchedEffect(Unit, delayEffect, composer, 0)
            // Reading the state's value during composition subscribes this scope, so any write to
            // delayMillis recomposes the countdown.
            val millisRemaining = lockboxItemDelayRemaining(delayMillis)
            composer.startReplaceGroup(771962462)
            // The cancel lambda is rebuilt only when onCancelDelay changes, so DelayCountdown
            // otherwise gets the same callback instance.
            val cancelChanged = composer.changed(onCancelDelay)
            var cancelAction = composer.rememberedValue()
            if (cancelChanged || cancelAction === Composer.Empty) {
                cancelAction = { invokeClick(onCancelDelay) }
                composer.updateRememberedValue(cancelAction)
            }
            composer.endReplaceGroup()
            DelayCountdown(millisRemaining, onClick, cancelAction as () -> Unit, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1838868283)
            // 12dp of padding around a 48dp minimum content height makes the row at least 72dp
            // tall.
            val innerModifier = Modifier.padding(12.dp).defaultMinSize(minHeight = 48.dp)
            val innerPolicy = rowMeasurePolicy(arrangement, verticalAlignment, composer, 48)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerMaterialized = composer.materialize(innerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(innerPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(innerLocals, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                composer.updateRememberedValue(innerKeyHash)
                composer.apply(innerKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(innerMaterialized, ComposeUiNode.SetModifier)

            // PASSWORD lockboxes show the password icon. Every other type, including DELAY with no
            // start time, shows the plain lock.
            val lockIcon = if (lockbox.protectionType == ProtectionType.PASSWORD) {
                Icons.Filled.Password
            } else {
                Icons.Filled.Lock
            }
            val contentDescription = "Lock type"
            Icon(
                lockIcon,
                contentDescription,
                null,
                0L,
                composer,
                48,
                12
            )
            Spacer(Modifier.width(16.dp), composer, 0)
            val name = lockbox.name
            val textStyle = composer.consume(LocalTypography).titleMedium
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The weighted name takes the width left after the icon and the 16dp spacer.
            val textModifier = LayoutWeightElement(1.0f, true)
            Text(
                name, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, textStyle, composer, 0, 0, 65532
            )
            // Closes the inner row. The endReplaceGroup that follows and the endNode after the if
            // then close the branch group and the weighted box, in reverse order of opening.
            composer.endNode()
            composer.endReplaceGroup()
        }
        composer.endNode()

        // onPinClick is passed straight through as the pin toggle's action; LockboxItemPinIcon
        // chooses the filled or outlined bookmark from lockbox.isPinned.
        IconButton(
            onPinClick,
            null,
            false,
            null,
            null,
            rememberComposableLambda(1751383605, true, LockboxItemPinIcon(lockbox), composer, 0),
            composer,
            196608,
            30
        )

        // Box anchoring the overflow button and its dropdown menu
        val menuPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
        // The overflow button and the dropdown share one box, so the menu is placed relative to
        // that button's position.
        val menuKeyHash = composer.compoundKeyHash
        val menuLocals = composer.currentCompositionLocalMap
        val menuMaterialized = composer.materialize(Modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(menuPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(menuLocals, ComposeUiNode.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != menuKeyHash) {
            composer.updateRememberedValue(menuKeyHash)
            composer.apply(menuKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(menuMaterialized, ComposeUiNode.SetModifier)

        composer.startReplaceGroup(772025282)
        var dropdownAction = composer.rememberedValue()
        // This lambda is built once and kept. It sets menuExpanded to true, which the read through
        // isLockboxMenuExpanded picks up on the next composition.
        if (dropdownAction === Composer.Empty) {
            dropdownAction = { openMenu(menuExpanded) }
            composer.updateRememberedValue(dropdownAction)
        }
        composer.endReplaceGroup()
        IconButton(
            dropdownAction as () -> Unit,
            null,
            false,
            null,
            null,
            MainActivityComposables.lockboxMenuIcon,
            composer,
            196614,
            30
        )
        // Because the shared state is read here, changing menuExpanded from anywhere recomposes
        // this card and shows or hides the menu.
        val expanded = isLockboxMenuExpanded(menuExpanded)
        composer.startReplaceGroup(772036195)
        var menuAction = composer.rememberedValue()
        if (menuAction === Composer.Empty) {
            // A dismiss request, such as a tap outside the menu or back, sets menuExpanded to
            // false through this remembered lambda.
            menuAction = { dismissMenu(menuExpanded) }
            composer.updateRememberedValue(menuAction)
        }
        composer.endReplaceGroup()
        DropdownMenu(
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
            rememberComposableLambda(
                -1335364848,
                true,
                LockboxItemMenu(onRenameClick, onDeleteClick, menuExpanded),
                composer,
                0
            ),
            composer,
            48,
            48,
            2044
        )
        // Closes the menu box and then the outer row that was opened first. Reordering these calls
        // would misalign the node tree.
        composer.endNode()
        composer.endNode()
    }

    companion object {
        @JvmStatic
        internal fun lockboxItemDelayRemaining(delayMillis: MutableState<Long>): Long {
            // Reading through the state subscribes the caller to changes, and the Number cast
            // turns the stored value into a primitive long.
            return (delayMillis.value as Number).toLong()
        }

        @JvmStatic
        internal fun setLockboxItemDelayRemaining(delayMillis: MutableState<Long>, value: Long) {
            delayMillis.value = value
        }

        private fun invokeClick(onClick: () -> Unit) {
            onClick.invoke()
        }

        private fun openMenu(menuExpanded: MutableState<Boolean>) {
            setLockboxMenuExpanded(menuExpanded, true)
        }

        private fun dismissMenu(menuExpanded: MutableState<Boolean>) {
            setLockboxMenuExpanded(menuExpanded, false)
        }
    }
}
