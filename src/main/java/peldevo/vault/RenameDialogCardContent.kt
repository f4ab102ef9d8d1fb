package peldevo.vault

import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.O0_2
import androidx.compose.material3.U0_2
import androidx.compose.material3.V0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import app.vault.ComposeThunkRouter
import app.vault.StateValueHandler
import peldevo.vault.data.Lockbox

@OptIn(InternalComposeApi::class)
internal class RenameDialogCardContent(
    private val lockbox: Lockbox,
    private val newName: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
) : (q_2, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(card: q_2, composer: Composer, changed: Int) {
        // The card argument is never read, so only the 0x11 bits decide skipping. Once skipping,
        // skipToGroupEnd must run before returning, or the group would be left unbalanced.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = androidx.compose.ui.o_2.a
        val paddedModifier = androidx.compose.foundation.layout.b_2.t(modifier, 24f)
        val currentLockbox = lockbox
        val nameState = newName
        val dismiss = onDismiss
        val confirm = onConfirm

        // Column node holding the dialog content
        val columnPolicy = androidx.compose.foundation.layout.o_2.a(
            androidx.compose.foundation.layout.h_2.c,
            androidx.compose.ui.d_2.T,
            composer,
            0,
        )
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.a_2.c(composer, paddedModifier)
        val nodeFactory = androidx.compose.ui.node.g.b
        // Every startReusableNode needs a matching endNode. The row below opens inside this
        // column, so both stay open until the two endNode calls at the end.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g.f
        androidx.compose.runtime.b_2.D(setMeasurePolicy, composer, columnPolicy)
        val setLocals = androidx.compose.ui.node.g.e
        androidx.compose.runtime.b_2.D(setLocals, composer, columnLocals)
        val setKeyHash = androidx.compose.ui.node.g.g
        // The key hash is kept in a slot, so the setter runs only on first insertion or when the
        // hash differs from last time, not on every recomposition.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g.d
        androidx.compose.runtime.b_2.D(setModifier, composer, columnModifier)

        // The title shows the lockbox name as it was when composed. It does not follow the text
        // being typed.
        O0_2.b(
            "Rename '${currentLockbox.name}'",
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (composer.consume(V0_2.a) as U0_2).g_2,
            composer,
            0,
            0,
            65534,
        )
        val spacing = 16f
        androidx.compose.foundation.layout.b_2.f(composer, androidx.compose.foundation.layout.a0_2.e(modifier, spacing))

        val name = nameState.value
        // This callback is remembered with no key, so the field gets the same instance on every
        // recomposition. It keeps writing to the state object it first captured.
        composer.startReplaceGroup(-1419714568)
        val rememberedOnValueChange = composer.rememberedValue()
        val onValueChange = if (rememberedOnValueChange == Composer.Empty) {
            val created = StateValueHandler(0, nameState) as (String) -> Unit
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedOnValueChange as (String) -> Unit
        }
        composer.endReplaceGroup()
        val singletons = `ComposableSingletons$MainActivityKt`.INSTANCE
        i0_2.a(
            name,
            onValueChange,
            null,
            false,
            false,
            null,
            singletons.`getLambda_14$app_release`(),
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            0,
            0,
            null,
            null,
            null,
            composer,
            1572912,
            0,
            0,
            8388540,
        )
        androidx.compose.foundation.layout.b_2.f(composer, androidx.compose.foundation.layout.a0_2.e(modifier, spacing))

        // Row node holding the dialog buttons
        val rowModifier = androidx.compose.foundation.layout.a0_2.c(modifier, 1.0f)
        val rowPolicy = androidx.compose.foundation.layout.W_2.a(
            androidx.compose.foundation.layout.h_2.b,
            androidx.compose.ui.d_2.Q,
            composer,
            6,
        )
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.b_2.D(setMeasurePolicy, composer, rowPolicy)
        androidx.compose.runtime.b_2.D(setLocals, composer, rowLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.D(setModifier, composer, rowMaterialized)

        androidx.compose.material3.d_2.h(
            dismiss,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            singletons.`getLambda_15$app_release`(),
            composer,
            805306368,
            510,
        )
        // The click handler is rebuilt whenever confirm changes, so a click always reaches the
        // latest onConfirm rather than one captured on an earlier pass.
        composer.startReplaceGroup(1973259197)
        val confirmChanged = composer.changed(confirm)
        val rememberedOnConfirmClick = composer.rememberedValue()
        val onConfirmClick = if (confirmChanged || rememberedOnConfirmClick == Composer.Empty) {
            // The name is read when the button is clicked, not when composed, so the latest typed
            // text is passed. Empty or whitespace text is passed on as typed.
            val created = ComposeThunkRouter(confirm, nameState, 9) as () -> Unit
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedOnConfirmClick as () -> Unit
        }
        composer.endReplaceGroup()
        androidx.compose.material3.d_2.b(
            onConfirmClick,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            singletons.`getLambda_16$app_release`(),
            composer,
            805306368,
            510,
        )
        // The first endNode closes the row and the second closes the column. Swapping or dropping
        // one breaks the node tree.
        composer.endNode()
        composer.endNode()
    }
}
