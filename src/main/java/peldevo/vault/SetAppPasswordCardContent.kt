/*
 * Draws the body of a dialog card for choosing an app password. The card is a padded column with a
 * title, two masked fields, an error line shown only while an error is set, and an end-aligned row
 * with cancel and set buttons. The card shares three caller-owned states: typing in either field
 * writes that field's state and clears the error state. The set button validates the input before
 * calling onConfirm, and it reports any failure by writing a message into the error state, which
 * recomposition then shows.
 */
package peldevo.vault

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

@OptIn(InternalComposeApi::class)
internal class SetAppPasswordCardContent(
    private val password: MutableState<String>,
    private val error: MutableState<String?>,
    private val confirmPassword: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(card: ColumnScope, composer: Composer, changed: Int) {
        // Skips the whole card when the change flags pass this test and the composer allows
        // skipping.
        if (((changed and 0x11) == 0x10) && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        val paddedModifier = modifier.padding(24.dp)
        val passwordState = password
        val errorState = error
        val confirmPasswordState = confirmPassword
        val dismiss = onDismiss
        val confirm = onConfirm

        // Column node holding the dialog content
        val columnPolicy = columnMeasurePolicy(
            Arrangement.Top,
            Alignment.Start,
            composer,
            0,
        )
        // The key hash is remembered and applied only on insertion or when it differs from the
        // stored one.
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        // Resolves the 24.dp padding against the current composition before it is set on the
        // column node.
        val columnModifier = composer.materialize(paddedModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Starts the column node, which stays open until the final endNode of invoke, so all
        // content emitted before then is its child.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // Each Updater.set pushes its value to the node on insertion or when the value differs
        // from the last one set.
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

        Text(
            "Set App Password",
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
            6,
            0,
            65534,
        )
        // A 16.dp gap separates the title from the fields and the fields from the buttons. The
        // 8.dp gap below separates the two fields and comes before the error line.
        val largeSpacing = 16f
        Spacer(modifier.height(largeSpacing.dp), composer, 0)

        // Reading the state during composition makes the card recompose on every keystroke in this
        // field.
        val passwordValue = passwordState.value
        composer.startReplaceGroup(510721731)
        val rememberedOnPasswordChange = composer.rememberedValue()
        // The handler is built once, when the slot is empty, and is reused afterwards, so it keeps
        // the state objects it first captured.
        val onPasswordChange = if (rememberedOnPasswordChange == Composer.Empty) {
            // Clearing the error on each edit hides a shown message at once: after Passwords do
            // not match., typing one character in either field sets the error to null.
            val created: (String) -> Unit = { passwordState.value = it; errorState.value = null }
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedOnPasswordChange as (String) -> Unit
        }
        composer.endReplaceGroup()
        val singletons = MainActivityComposables
        // isError is true exactly when a message is stored, and PasswordVisualTransformation masks
        // the typed characters.
        OutlinedTextField(
            passwordValue,
            onPasswordChange,
            null,
            false,
            false,
            null,
            singletons.appPasswordLabel,
            null,
            null,
            null,
            null,
            null,
            null,
            errorState.value != null,
            PasswordVisualTransformation(),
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
            8363964,
        )
        val smallSpacing = 8f
        Spacer(modifier.height(smallSpacing.dp), composer, 0)

        val confirmPasswordValue = confirmPasswordState.value
        composer.startReplaceGroup(510739274)
        val rememberedOnConfirmChange = composer.rememberedValue()
        // Follows the same pattern as the password handler but uses its own replace group key, so
        // the two remembered lambdas keep separate slots.
        val onConfirmPasswordChange = if (rememberedOnConfirmChange == Composer.Empty) {
            val created: (String) -> Unit = { confirmPasswordState.value = it; errorState.value = null }
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedOnConfirmChange as (String) -> Unit
        }
        composer.endReplaceGroup()
        OutlinedTextField(
            confirmPasswordValue,
            onConfirmPasswordChange,
            null,
            false,
            false,
            null,
            singletons.confirmAppPasswordLabel,
            null,
            null,
            null,
            null,
            null,
            null,
            errorState.value != null,
            PasswordVisualTransformation(),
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
            8363964,
        )

        // The optional spacer and error text sit in their own replace group, so showing or hiding
        // them does not shift the slots of later calls.
        val errorMsg = errorState.value
        composer.startReplaceGroup(510751023)
        if (errorMsg != null) {
            Spacer(modifier.height(smallSpacing.dp), composer, 0)
            // The message is drawn in the theme's error color from LocalColorScheme.
            Text(
                errorMsg,
                null,
                composer.consume(LocalColorScheme).error.value.toLong(),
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
                null,
                composer,
                0,
                0,
                131066,
            )
        }
        composer.endReplaceGroup()
        Spacer(modifier.height(largeSpacing.dp), composer, 0)

        // Row node holding the dialog buttons
        val rowModifier = modifier.fillMaxWidth(1.0f)
        // End arrangement across the full width pushes both buttons to the end edge.
        val rowPolicy = rowMeasurePolicy(
            Arrangement.End,
            Alignment.Top,
            composer,
            6,
        )
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        // This node opens while the column is still open, which makes the row the column's last
        // child.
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

        // Cancel calls onDismiss straight away and leaves all three states as they are.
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
            singletons.appPasswordCancelLabel,
            composer,
            805306368,
            510,
        )
        composer.startReplaceGroup(-356033425)
        // When onConfirm is new, the click action is rebuilt so that it never keeps an older
        // callback. Otherwise the remembered action is reused.
        val confirmChanged = composer.changed(confirm)
        val rememberedOnConfirmClick = composer.rememberedValue()
        val onConfirmClick = if (confirmChanged || rememberedOnConfirmClick == Composer.Empty) {
            // Validates both fields before handing the password over
            val created: () -> Unit = {
                when {
                    // Blankness is checked before the match, so whitespace-only input fails here
                    // even when both fields agree, and two spaces in each field still give
                    // Password cannot be empty.
                    passwordState.value.isBlank() -> errorState.value = "Password cannot be empty."
                    // Compares the current texts on each click. For example, abc against abd sets
                    // this message, while abc against abc reaches confirm with abc.
                    passwordState.value != confirmPasswordState.value -> errorState.value = "Passwords do not match."
                    else -> confirm(passwordState.value)
                }
            }
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedOnConfirmClick as () -> Unit
        }
        composer.endReplaceGroup()
        // The set button runs the validating action above rather than calling onConfirm directly.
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
            singletons.setAppPasswordLabel,
            composer,
            805306368,
            510,
        )
        // Closes the row and then the column, the reverse of the order in which they were started.
        composer.endNode()
        composer.endNode()
    }
}
