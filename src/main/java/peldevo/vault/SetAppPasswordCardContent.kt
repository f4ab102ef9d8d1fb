package peldevo.vault

import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.O0_2
import androidx.compose.material3.U0_2
import androidx.compose.material3.V0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState

@OptIn(InternalComposeApi::class)
internal class SetAppPasswordCardContent(
    private val password: MutableState<String>,
    private val error: MutableState<String?>,
    private val confirmPassword: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
) : (q_2, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(card: q_2, composer: Composer, changed: Int) {
        // The card argument is never read, so only the 0x11 bits decide skipping. Once skipping,
        // skipToGroupEnd must run before returning.
        if (((changed and 0x11) == 0x10) && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = androidx.compose.ui.o_2.a
        val paddedModifier = androidx.compose.foundation.layout.b_2.t(modifier, 24f)
        val passwordState = password
        val errorState = error
        val confirmPasswordState = confirmPassword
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
        // This node stays open until the second endNode at the end. The row node is opened and
        // closed inside it.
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
        // The setter runs only on first insertion or when the stored hash differs, not on every
        // pass.
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g.d
        androidx.compose.runtime.b_2.D(setModifier, composer, columnModifier)

        O0_2.b(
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
            (composer.consume(V0_2.a) as U0_2).g_2,
            composer,
            6,
            0,
            65534,
        )
        val largeSpacing = 16f
        androidx.compose.foundation.layout.b_2.f(composer, androidx.compose.foundation.layout.a0_2.e(modifier, largeSpacing))

        val passwordValue = passwordState.value
        // The field callbacks are remembered without keys, so each keeps the state objects it
        // first captured. Each lives in its own replace group.
        composer.startReplaceGroup(510721731)
        val rememberedOnPasswordChange = composer.rememberedValue()
        val onPasswordChange = if (rememberedOnPasswordChange == Composer.Empty) {
            // Any edit clears the error, so a stale message disappears as soon as the user types
            // in either field.
            val created: (String) -> Unit = { passwordState.value = it; errorState.value = null }
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedOnPasswordChange as (String) -> Unit
        }
        composer.endReplaceGroup()
        val singletons = `ComposableSingletons$MainActivityKt`.INSTANCE
        // Both fields show the error state whenever any message is set. A mismatch marks the
        // password field too, not just the confirmation.
        i0_2.a(
            passwordValue,
            onPasswordChange,
            null,
            false,
            false,
            null,
            singletons.`getLambda_122$app_release`(),
            null,
            null,
            null,
            null,
            null,
            null,
            errorState.value != null,
            androidx.compose.ui.text.input.s_2(),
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
        // 8 spacing separates the two password fields and the error text. 16 separates the title,
        // the field block and the buttons.
        val smallSpacing = 8f
        androidx.compose.foundation.layout.b_2.f(composer, androidx.compose.foundation.layout.a0_2.e(modifier, smallSpacing))

        val confirmPasswordValue = confirmPasswordState.value
        composer.startReplaceGroup(510739274)
        val rememberedOnConfirmChange = composer.rememberedValue()
        val onConfirmPasswordChange = if (rememberedOnConfirmChange == Composer.Empty) {
            val created: (String) -> Unit = { confirmPasswordState.value = it; errorState.value = null }
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedOnConfirmChange as (String) -> Unit
        }
        composer.endReplaceGroup()
        i0_2.a(
            confirmPasswordValue,
            onConfirmPasswordChange,
            null,
            false,
            false,
            null,
            singletons.`getLambda_123$app_release`(),
            null,
            null,
            null,
            null,
            null,
            null,
            errorState.value != null,
            androidx.compose.ui.text.input.s_2(),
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

        val errorMsg = errorState.value
        // The replace group wraps the optional error text, so the slots after it keep their
        // positions whether or not the message is shown.
        composer.startReplaceGroup(510751023)
        if (errorMsg != null) {
            androidx.compose.foundation.layout.b_2.f(composer, androidx.compose.foundation.layout.a0_2.e(modifier, smallSpacing))
            O0_2.b(
                errorMsg,
                null,
                (composer.consume(androidx.compose.material3.w_2.a) as androidx.compose.material3.v_2).w,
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
        androidx.compose.foundation.layout.b_2.f(composer, androidx.compose.foundation.layout.a0_2.e(modifier, largeSpacing))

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
            singletons.`getLambda_124$app_release`(),
            composer,
            805306368,
            510,
        )
        composer.startReplaceGroup(-356033425)
        val confirmChanged = composer.changed(confirm)
        val rememberedOnConfirmClick = composer.rememberedValue()
        // The handler is rebuilt when confirm changes, so a click reaches the current onConfirm.
        // All field values are read at click time.
        val onConfirmClick = if (confirmChanged || rememberedOnConfirmClick == Composer.Empty) {
            // Validates both fields before handing the password over
            val created: () -> Unit = {
                when {
                    // The blank check runs first, so two empty fields report "cannot be empty",
                    // not a mismatch. Whitespace-only input such as "   " is rejected too.
                    passwordState.value.isBlank() -> errorState.value = "Password cannot be empty."
                    // The comparison is exact and nothing is trimmed. "abc" and "abc " do not
                    // match, and confirm receives the password as typed.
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
            singletons.`getLambda_125$app_release`(),
            composer,
            805306368,
            510,
        )
        // The first endNode closes the button row and the second closes the column. The order must
        // mirror the starts.
        composer.endNode()
        composer.endNode()
    }
}
