/*
 * Lays out the chat screen body as a column with optional starter-question chips above the input
 * row. invoke emits the column's layout node by hand, setting its measure policy, composition
 * locals, key hash and modifier, and then composes the children. The chips appear only when there
 * are at most two messages and the last one, if any, has no suggestion chips. The click,
 * text-change and send callbacks are remembered so they survive recomposition. The companion
 * functions are static entry points that forward to private helpers: one sends a suggestion, one
 * updates the input text, and one sends the typed text and then hides the keyboard.
 */
package peldevo.vault

import app.vault.DispatchComposable
import app.vault.StateSetter
import app.vault.MainThunkRouter
import app.vault.Message
import app.vault.MultiCallbackAdapter
import app.vault.SwitchingComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * The message list, starter questions and callbacks are captured at construction. Only the changed
 * flags decide whether the body may skip.
 */
class ChatScreenContent(
    private val messages: List<Message>,
    private val starterQuestions: List<String>,
    private val onSendMessage: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val userInputDelegate: MutableState<String>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int): Unit {
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        val modifier = Modifier
        val colorSchemeLocal = LocalColorScheme
        // Only the surface colour is applied here, with no padding or size modifier.
        val background = modifier.background(
            composer.consume(colorSchemeLocal).surface,
            RectangleShape
        )
        // Arrangement.Top with Alignment.Start stacks the children from the top, aligned to the
        // start edge.
        val measurePolicy = columnMeasurePolicy(
            Arrangement.Top,
            Alignment.Start,
            composer,
            0
        )
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        // The background modifier is resolved against the current composition before it is set on
        // the node.
        val materialized = composer.materialize(background)
        val nodeFactory = ComposeUiNode.Constructor
        // startReusableNode() here is matched by endNode() at the end. Every startReplaceGroup call below is
        // matched by an endReplaceGroup(), so the calls must stay paired when steps move.
        composer.startReusableNode()
        // A new node is created when this content is first inserted; on recomposition the existing
        // node is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // Updater.set applies each value when the node is being inserted or when the value differs
        // from the last one set.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The hash setter runs when inserting or when rememberedValue() no longer matches compositeKeyHash.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(-1888202809)
        val size = messages.size
        val empty = Composer.Empty
        // Starter questions are shown early in the chat unless the last message brings its own suggestions.
        if (size <= 2) {
            // With no messages, lastOrNull gives null and the chips show. With two messages whose
            // last one has a non-empty chip list, they are hidden. With three or more messages,
            // this branch is never entered.
            val message = messages.lastOrNull()
            val suggestionChips = message?.suggestionChips
            if (suggestionChips == null || suggestionChips.isEmpty()) {
                composer.startReplaceGroup(-1888194960)
                val sendChanged = composer.changed(onSendMessage)
                var rememberedChipClick = composer.rememberedValue()
                // The chip-click adapter is rebuilt only when onSendMessage changes or nothing is
                // remembered yet.
                if (sendChanged || rememberedChipClick === empty) {
                    rememberedChipClick = MultiCallbackAdapter(0, onSendMessage)
                    composer.updateRememberedValue(rememberedChipClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onChipClick = rememberedChipClick as (String) -> Unit
                composer.endReplaceGroup()
                DispatchComposable(starterQuestions, onChipClick, 6, 0).invoke(composer, 6)
            }
        }
        // This closes the group opened before the size check, on both paths, whether or not the
        // chips were shown.
        composer.endReplaceGroup()
        // The current text is read during composition and passed to the input row below.
        val userInput = userInputText(userInputDelegate)
        composer.startReplaceGroup(-1888188083)
        var rememberedInputChange = composer.rememberedValue()
        // StateSetter is built only when the slot is empty. A different userInputDelegate passed
        // later does not replace it, because the delegate is not compared.
        if (rememberedInputChange === empty) {
            rememberedInputChange = StateSetter(0, userInputDelegate)
            composer.updateRememberedValue(rememberedInputChange)
        }
        @Suppress("UNCHECKED_CAST")
        val onInputChange = rememberedInputChange as (String) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1888185906)
        // Both values are always checked because the non-short-circuit or evaluates both changed calls.
        val sendInputsChanged = composer.changed(onSendMessage) or composer.changed(keyboardController)
        var rememberedSend = composer.rememberedValue()
        // The send action is rebuilt when onSendMessage or keyboardController changes.
        // userInputDelegate is passed as the state object, not as a text value.
        if (sendInputsChanged || rememberedSend === empty) {
            rememberedSend = MainThunkRouter(onSendMessage, keyboardController, userInputDelegate, 0)
            composer.updateRememberedValue(rememberedSend)
        }
        @Suppress("UNCHECKED_CAST")
        val onSend = rememberedSend as () -> Unit
        composer.endReplaceGroup()
        // The input row receives the current text, the send action and the text-change callback.
        SwitchingComposable(userInput, onSend, onInputChange, 48, 0).invoke(composer, 48)
        composer.endNode()
        return Unit
    }

    companion object {
        @JvmStatic
        fun sendInput(
            onSendMessage: (String) -> Unit,
            keyboardController: SoftwareKeyboardController?,
            userInputDelegate: MutableState<String>
        ): Unit {
            return sendInputAndHideKeyboard(onSendMessage, keyboardController, userInputDelegate)
        }

        @JvmStatic
        fun updateInput(userInputDelegate: MutableState<String>, input: String): Unit {
            return setUserInput(userInputDelegate, input)
        }

        @JvmStatic
        fun selectSuggestion(onSendMessage: (String) -> Unit, suggestion: String): Unit {
            return sendSuggestion(onSendMessage, suggestion)
        }

        /**
         * The suggestion text is passed to onSendMessage unchanged, with no trimming or empty
         * check.
         */
        private fun sendSuggestion(onSendMessage: (String) -> Unit, suggestion: String): Unit {
            onSendMessage.invoke(suggestion)
            return Unit
        }

        /**
         * The new text is handed to updateUserInput as given, including an empty string.
         */
        private fun setUserInput(userInputDelegate: MutableState<String>, input: String): Unit {
            updateUserInput(userInputDelegate, input)
            return Unit
        }

        /**
         * Sends the current input text, then calls hide() on keyboardController only when one was
         * given. The message is sent either way.
         */
        private fun sendInputAndHideKeyboard(
            onSendMessage: (String) -> Unit,
            keyboardController: SoftwareKeyboardController?,
            userInputDelegate: MutableState<String>
        ): Unit {
            // The text is read when the send fires, not when the callback was built, so the latest
            // typed value is sent.
            onSendMessage.invoke(userInputText(userInputDelegate))
            if (keyboardController != null) {
                keyboardController.hide()
            }
            return Unit
        }
    }
}
