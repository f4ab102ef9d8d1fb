package peldevo.vault

import app.vault.ListContentRouter
import app.vault.Message
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.X_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

/**
 * Draws the chat as a lazy list: one row per message, plus a typing row while the bot is
 * answering.
 */
class ChatListContent(
    private val listState: androidx.compose.foundation.lazy.q_2,
    private val messages: List<Message>,
    private val onSendMessage: B3.c_2<String, r3.g>,
    private val clipboardManager: ClipboardManager,
    private val context: Context,
    private val isBotTypingDelegate: X_2<Boolean>
) : B3.f_2<androidx.compose.foundation.layout.Q_2, j_2, Int, r3.g> {

    override fun invoke(padding: androidx.compose.foundation.layout.Q_2, composer: j_2, i: Int): r3.g {
        // When bits 1-2 of i are clear, 4 or 2 is ORed in depending on g(padding). Skipping needs
        // (x and 19) == 18. For example, i = 16 with g false gives 18, so it may skip; g true
        // gives 20, so it does not.
        if (((if ((i and 6) == 0) i or (if ((composer as n_2).g(padding)) 4 else 2) else i) and 0x13) == 18) {
            val composerImpl = composer as n_2
            if (composerImpl.B()) {
                composerImpl.R()
                return r3.g.a
            }
        }
        val fillMaxSize = androidx.compose.foundation.layout.a0_2.c
        val colorSchemeLocal = androidx.compose.material3.w_2.a
        val composerImpl = composer as n_2
        val modifier = androidx.compose.foundation.layout.b_2.s(
            androidx.compose.foundation.g.e(
                fillMaxSize,
                (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.v_2).p,
                androidx.compose.ui.graphics.x_2.a
            ),
            padding
        )
        val spacing = 8f
        // The same 8 is used on all four sides and as the gap between items.
        val contentPadding = androidx.compose.foundation.layout.S_2(spacing, spacing, spacing, spacing)
        val arrangement = androidx.compose.foundation.layout.h_2.h(spacing)
        composerImpl.W(165603767)
        // isBotTypingDelegate is not in this check, so a new delegate instance alone does not
        // rebuild the list content.
        val z = composerImpl.i(messages) or composerImpl.g(onSendMessage) or
            composerImpl.i(clipboardManager) or composerImpl.i(context)
        var remembered = composerImpl.L()
        if (z || remembered === androidx.compose.runtime.i_2.a) {
            val listContent = ListContentRouter(messages, onSendMessage, clipboardManager, context, isBotTypingDelegate)
            composerImpl.g0(listContent)
            remembered = listContent
        }
        @Suppress("UNCHECKED_CAST")
        val listContent = remembered as B3.c_2<androidx.compose.foundation.lazy.m_2, r3.g>
        composerImpl.p(false)
        androidx.compose.foundation.lazy.a_2.a(
            modifier, listState, contentPadding, false, arrangement, null, null, false, null,
            listContent, composerImpl, 24960, 488
        )
        return r3.g.a
    }

    companion object {
        @JvmStatic
        fun populateChatList(
            list: List<Message>,
            onSendMessage: B3.c_2<String, r3.g>,
            clipboardManager: ClipboardManager,
            context: Context,
            isBotTypingDelegate: X_2<Boolean>,
            scope: androidx.compose.foundation.lazy.m_2
        ): r3.g {
            return addChatItems(list, onSendMessage, clipboardManager, context, isBotTypingDelegate, scope)
        }

        private fun addChatItems(
            list: List<Message>,
            onSendMessage: B3.c_2<String, r3.g>,
            clipboardManager: ClipboardManager,
            context: Context,
            isBotTypingDelegate: X_2<Boolean>,
            scope: androidx.compose.foundation.lazy.m_2
        ): r3.g {
            // With this lookup, every item's content type is null.
            val defaultContentType = DefaultItemContentType
            val size = list.size
            val contentTypeLookup = ItemContentTypeLookup(defaultContentType, list)
            val itemContent = MessageItemContent(list, onSendMessage, clipboardManager, context)
            val composableItemContent = androidx.compose.runtime.internal.b_2(-632812321, true, itemContent)
            (scope as androidx.compose.foundation.lazy.g).q(size, null, contentTypeLookup, composableItemContent)
            // Typing indicator goes after the messages while the bot is answering.
            if (`AssistantChatScreen$lambda$48`(isBotTypingDelegate)) {
                scope.item(
                    content =
                    `ComposableSingletons$AssistantActivityKt`.INSTANCE.`getLambda_4$app_release`()
                )
            }
            return r3.g.a
        }
    }
}
