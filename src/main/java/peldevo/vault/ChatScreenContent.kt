package peldevo.vault

import app.vault.DispatchComposable
import app.vault.MainCallbackRouter
import app.vault.MainThunkRouter
import app.vault.Message
import app.vault.MultiCallbackAdapter
import app.vault.SwitchingComposable
import androidx.compose.runtime.X_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.platform.K0_2
import androidx.compose.ui.platform.g0_2

/**
 * Lays out optional starter chips and the input bar. The input text is read from and written to
 * userInputDelegate.
 */
class ChatScreenContent(
    private val messages: List<Message>,
    private val starterQuestions: List<String>,
    private val onSendMessage: B3.c_2<String, r3.g>,
    private val keyboardController: K0_2?,
    private val userInputDelegate: X_2<String>
) : B3.e_2<j_2, Int, r3.g> {

    override fun invoke(composer: j_2, i: Int): r3.g {
        if ((i and 3) == 2) {
            val composerImpl = composer as n_2
            if (composerImpl.B()) {
                composerImpl.R()
                return r3.g.a
            }
        }
        val modifier = androidx.compose.ui.o_2.a
        val colorSchemeLocal = androidx.compose.material3.w_2.a
        val composerImpl = composer as n_2
        val background = androidx.compose.foundation.g.e(
            modifier,
            (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.v_2).p,
            androidx.compose.ui.graphics.x_2.a
        )
        val measurePolicy = androidx.compose.foundation.layout.o_2.a(
            androidx.compose.foundation.layout.h_2.c,
            androidx.compose.ui.d_2.T,
            composer,
            0
        )
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.c(composer, background)
        val nodeFactory = androidx.compose.ui.node.g.b
        // Z() here is matched by p(true) at the end. Every W call below is matched by a p(false),
        // so the calls must stay paired when steps move.
        composerImpl.Z()
        if (composerImpl.O_3) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.j0()
        }
        androidx.compose.runtime.b_2.D(androidx.compose.ui.node.g.f, composer, measurePolicy)
        androidx.compose.runtime.b_2.D(androidx.compose.ui.node.g.e, composer, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g.g
        // The hash setter runs when O_3 is set or when L() no longer matches compositeKeyHash.
        if (composerImpl.O_3 || composerImpl.L() != compositeKeyHash) {
            D.n_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.b_2.D(androidx.compose.ui.node.g.d, composer, materialized)
        composerImpl.W(-1888202809)
        val size = messages.size
        val empty = androidx.compose.runtime.i_2.a
        // Starter questions are shown early in the chat unless the last message brings its own suggestions.
        if (size <= 2) {
            // With an empty list this is null, so the starter chips are still shown.
            val message = messages.lastOrNull() as Message?
            val suggestionChips = message?.suggestionChips
            if (suggestionChips == null || suggestionChips.isEmpty()) {
                composerImpl.W(-1888194960)
                val sendChanged = composerImpl.g(onSendMessage)
                var rememberedChipClick = composerImpl.L()
                // The chip callback is rebuilt whenever onSendMessage changes, so chips never send
                // through a stale callback.
                if (sendChanged || rememberedChipClick === empty) {
                    rememberedChipClick = MultiCallbackAdapter(0, onSendMessage)
                    composerImpl.g0(rememberedChipClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onChipClick = rememberedChipClick as B3.c_2<String, r3.g>
                composerImpl.p(false)
                DispatchComposable(starterQuestions, onChipClick, 6, 0).invoke(composer, 6)
            }
        }
        composerImpl.p(false)
        val userInput = `AssistantChatScreen$lambda$45`(userInputDelegate)
        composerImpl.W(-1888188083)
        var rememberedInputChange = composerImpl.L()
        // This is rebuilt only when the slot is empty. It keeps the userInputDelegate from the
        // first pass even if a different one is passed later.
        if (rememberedInputChange === empty) {
            rememberedInputChange = MainCallbackRouter(0, userInputDelegate)
            composerImpl.g0(rememberedInputChange)
        }
        @Suppress("UNCHECKED_CAST")
        val onInputChange = rememberedInputChange as B3.c_2<String, r3.g>
        composerImpl.p(false)
        composerImpl.W(-1888185906)
        // Both values are always checked because the non-short-circuit or evaluates both g calls.
        val z = composerImpl.g(onSendMessage) or composerImpl.g(keyboardController)
        var rememberedSend = composerImpl.L()
        if (z || rememberedSend === empty) {
            // This also captures userInputDelegate, but a change to the delegate alone does not
            // rebuild it.
            rememberedSend = MainThunkRouter(onSendMessage, keyboardController, userInputDelegate, 0)
            composerImpl.g0(rememberedSend)
        }
        @Suppress("UNCHECKED_CAST")
        val onSend = rememberedSend as B3.a_2<r3.g>
        composerImpl.p(false)
        SwitchingComposable(userInput, onSend, onInputChange, 48, 0).invoke(composer, 48)
        composerImpl.p(true)
        return r3.g.a
    }

    companion object {
        @JvmStatic
        fun sendInput(
            onSendMessage: B3.c_2<String, r3.g>,
            keyboardController: K0_2?,
            userInputDelegate: X_2<String>
        ): r3.g {
            return sendInputAndHideKeyboard(onSendMessage, keyboardController, userInputDelegate)
        }

        @JvmStatic
        fun updateInput(userInputDelegate: X_2<String>, s: String): r3.g {
            return setUserInput(userInputDelegate, s)
        }

        @JvmStatic
        fun selectSuggestion(onSendMessage: B3.c_2<String, r3.g>, s: String): r3.g {
            return sendSuggestion(onSendMessage, s)
        }

        private fun sendSuggestion(onSendMessage: B3.c_2<String, r3.g>, s: String): r3.g {
            onSendMessage.invoke(s)
            return r3.g.a
        }

        private fun setUserInput(userInputDelegate: X_2<String>, s: String): r3.g {
            `AssistantChatScreen$lambda$46`(userInputDelegate, s)
            return r3.g.a
        }

        /**
         * Sends the current input text, then calls a() on keyboardController only when one was
         * given. The message is sent either way.
         */
        private fun sendInputAndHideKeyboard(
            onSendMessage: B3.c_2<String, r3.g>,
            keyboardController: K0_2?,
            userInputDelegate: X_2<String>
        ): r3.g {
            onSendMessage.invoke(`AssistantChatScreen$lambda$45`(userInputDelegate))
            if (keyboardController != null) {
                (keyboardController as g0_2).a()
            }
            return r3.g.a
        }
    }
}
