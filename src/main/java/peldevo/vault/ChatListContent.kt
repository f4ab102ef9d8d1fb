/*
 * Builds the scrolling list of chat messages as a composable lambda that receives scaffold
 * padding. invoke draws a full-size surface-coloured background, applies the padding, and shows a
 * LazyColumn with 8dp spacing. The lambda that fills the list, a LazyListContent, is remembered
 * and rebuilt only when messages, onSendMessage, clipboardManager or context change. The
 * companion's populateChatList forwards to addChatItems. That function adds one item per message,
 * each drawn by MessageItemContent, and then adds a typing indicator while botIsTyping reports
 * true.
 */
package peldevo.vault

import app.vault.LazyListContent
import app.vault.Message
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * An instance can be passed wherever a content lambda that takes padding is expected. Only padding
 * is compared for skipping; the constructor values are captured as they are.
 */
class ChatListContent(
    private val listState: LazyListState,
    private val messages: List<Message>,
    private val onSendMessage: (String) -> Unit,
    private val clipboardManager: ClipboardManager,
    private val context: Context,
    private val isBotTypingDelegate: MutableState<Boolean>
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int): Unit {
        // When bits 1-2 of changed are clear, 4 or 2 is ORed in depending on changed(padding). Skipping needs
        // (x and 19) == 18. For example, changed = 16 with changed(padding) false gives 18, so it may skip;
        // true gives 20, so it does not.
        if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18) {
            // Even when the flags allow a skip, the body is skipped only if the composer is also
            // skipping.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        val fillMaxSize = Modifier.fillMaxSize()
        val colorSchemeLocal = LocalColorScheme
        // The background comes before the padding, so the surface colour also fills the padded
        // margin around the list.
        val modifier = fillMaxSize.background(
            composer.consume(colorSchemeLocal).surface,
            RectangleShape
        ).padding(padding)
        // This one value sets both the content padding on all four sides and the gap between
        // items, so changing it changes both.
        val spacing = 8f
        val contentPadding = PaddingValues(spacing.dp, spacing.dp, spacing.dp, spacing.dp)
        val arrangement = Arrangement.spacedBy(spacing.dp)
        // This group holds the remembered list lambda and must be closed before LazyColumn is
        // emitted.
        composer.startReplaceGroup(165603767)
        val contentChanged = composer.changedInstance(messages) or composer.changed(onSendMessage) or
            composer.changedInstance(clipboardManager) or composer.changedInstance(context)
        var remembered = composer.rememberedValue()
        // Composer.Empty marks a slot that was never written, so the first composition always
        // builds the lambda.
        if (contentChanged || remembered === Composer.Empty) {
            val listContent = LazyListContent(messages, onSendMessage, clipboardManager, context, isBotTypingDelegate)
            composer.updateRememberedValue(listContent)
            remembered = listContent
        }
        @Suppress("UNCHECKED_CAST")
        val listContent = remembered as (LazyListScope) -> Unit
        composer.endReplaceGroup()
        LazyColumn(
            modifier, listState, contentPadding, false, arrangement, null, null, false, null,
            listContent, composer, 24960, 488
        )
        return Unit
    }

    companion object {
        @JvmStatic
        fun populateChatList(
            list: List<Message>,
            onSendMessage: (String) -> Unit,
            clipboardManager: ClipboardManager,
            context: Context,
            isBotTypingDelegate: MutableState<Boolean>,
            scope: LazyListScope
        ): Unit {
            return addChatItems(list, onSendMessage, clipboardManager, context, isBotTypingDelegate, scope)
        }

        private fun addChatItems(
            list: List<Message>,
            onSendMessage: (String) -> Unit,
            clipboardManager: ClipboardManager,
            context: Context,
            isBotTypingDelegate: MutableState<Boolean>,
            scope: LazyListScope
        ): Unit {
            val defaultContentType = DefaultItemContentType
            val size = list.size
            val contentTypeLookup = ItemContentTypeLookup(defaultContentType, list)
            val itemContent = MessageItemContent(list, onSendMessage, clipboardManager, context)
            val composableItemContent = composableLambdaInstance(-632812321, true, itemContent)
            // Item count is fixed at list.size when this runs, and with null keys items are
            // identified by position. Five messages give indices 0 to 4.
            scope.items(size, null, contentTypeLookup, composableItemContent.asComposable())
            // Typing indicator goes after the messages while the bot is answering.
            if (botIsTyping(isBotTypingDelegate)) {
                // The indicator is one extra item after the messages, so with an empty list it is
                // the only item.
                scope.item(
                    content =
                    AssistantComposables.typingIndicatorItem
                )
            }
            return Unit
        }
    }
}
