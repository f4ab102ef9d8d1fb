/*
 * Draws the body of a rename dialog card for one lockbox. The card is a padded column with a title
 * naming the lockbox, a text field that edits newName, and an end-aligned row with cancel and
 * confirm buttons. The column node opens first and the row node opens inside it, so the two
 * closing endNode calls finish the row and then the column. The edited text lives only in the
 * caller's newName state: the field writes to it through a remembered StateValueHandler, and the
 * confirm action is built from onConfirm and that same state.
 */
package peldevo.vault

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.vault.StateCallbackAction
import app.vault.StateValueHandler
import peldevo.vault.data.Lockbox

@OptIn(InternalComposeApi::class)
internal class RenameDialogCardContent(
    private val lockbox: Lockbox,
    private val newName: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(card: ColumnScope, composer: Composer, changed: Int) {
        // Skips re-emitting the whole card when the change flags pass this test and the composer
        // allows skipping, which leaves the previous content in place.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val paddedModifier = modifier.padding(24.dp)
        // The constructor values are copied into locals once, and the remembered handlers below
        // capture these locals.
        val currentLockbox = lockbox
        val nameState = newName
        val dismiss = onDismiss
        val confirm = onConfirm

        // Column node holding the dialog content
        val columnPolicy = columnMeasurePolicy(
            Arrangement.Top,
            Alignment.Start,
            composer,
            0,
        )
        // The position key hash is remembered, so it is applied to the node only on insertion or
        // when it differs from the stored one.
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        // Resolves the 24.dp padding modifier against the current composition before it is set on
        // the node.
        val columnModifier = composer.materialize(paddedModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Starts the column node, which stays open until the second endNode at the end of invoke,
        // so everything emitted before then becomes its child.
        composer.startReusableNode()
        // A new node is created on first composition, while later passes reuse the existing node
        // and only update its properties.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // Updater.set pushes the measure policy, the locals and the modifier to the node on
        // insertion or when the value differs from the last one set.
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

        // The title embeds the lockbox name, so a lockbox named Notes shows Rename 'Notes', in the
        // theme's titleLarge style.
        Text(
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
            composer.consume(LocalTypography).titleLarge,
            composer,
            0,
            0,
            65534,
        )
        val spacing = 16f
        Spacer(modifier.height(spacing.dp), composer, 0)

        // Reading newName during composition makes this card recompose on each edit, so the field
        // shows the stored text.
        val name = nameState.value
        composer.startReplaceGroup(-1419714568)
        val rememberedOnValueChange = composer.rememberedValue()
        // The change handler is created only when the slot is empty and is reused after that.
        // Because newName is not checked, the handler stays bound to the first state it saw.
        val onValueChange = if (rememberedOnValueChange == Composer.Empty) {
            val created = StateValueHandler(0, nameState) as (String) -> Unit
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedOnValueChange as (String) -> Unit
        }
        composer.endReplaceGroup()
        val singletons = MainActivityComposables
        OutlinedTextField(
            name,
            onValueChange,
            null,
            false,
            false,
            null,
            singletons.renameNewNameLabel,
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
        Spacer(modifier.height(spacing.dp), composer, 0)

        // Row node holding the dialog buttons
        val rowModifier = modifier.fillMaxWidth(1.0f)
        val rowPolicy = rowMeasurePolicy(
            Arrangement.End,
            Alignment.Top,
            composer,
            6,
        )
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        // This node opens before the column is closed, so the row becomes the column's last child.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash)
            composer.apply(rowKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

        TextButton(
            dismiss,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            singletons.renameCancelLabel,
            composer,
            805306368,
            510,
        )
        composer.startReplaceGroup(1973259197)
        // When onConfirm differs from last time, the click action is rebuilt so that it never
        // holds an older callback. Otherwise the remembered action is reused.
        val confirmChanged = composer.changed(confirm)
        val rememberedOnConfirmClick = composer.rememberedValue()
        val onConfirmClick = if (confirmChanged || rememberedOnConfirmClick == Composer.Empty) {
            val created = StateCallbackAction(confirm, nameState, 9) as () -> Unit
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedOnConfirmClick as () -> Unit
        }
        composer.endReplaceGroup()
        Button(
            onConfirmClick,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            singletons.renameConfirmLabel,
            composer,
            805306368,
            510,
        )
        // Closes the row first and the column second, matching the order in which they were
        // started.
        composer.endNode()
        composer.endNode()
    }
}
