@file:JvmName("AssistantActivityKt")
@file:JvmMultifileClass

package app.vault

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.SoftwareKeyboardController
import peldevo.vault.raw
import peldevo.vault.ChatListContent

/*
 * The assistant chat's state and the static pieces the Java routers call: the first state, the
 * starter chips, the raw composable bodies and the callback holders of the chat screen.
 */

/** The greeting the chat opens with, and again after it is cleared. */
private const val ASSISTANT_GREETING =
    "Hi! I'm the App Assistant. I can answer questions about lockboxes, app security, backups and the " +
        "other features of this app. What would you like to know?"

/** Chips offered while the chat has just begun. */
val starterQuestions: List<String> = listOf(
    "How do I add a lockbox?",
    "How do I back up my vault?",
    "What is the Decoy Vault?",
    "How many lockboxes do I have?"
)

/** The chat's first state: the bot's greeting alone. */
fun initialState(): MutableState<List<Message>> = mutableStateOf(listOf(Message(ASSISTANT_GREETING, MessageAuthor.BOT)))

// --- Static pieces for the Java routers (AssistantStateProvider, DispatchComposable, SwitchingComposable,
// StateSetter, MainThunkRouter, MultiCallbackAdapter, LazyListContent, SuggestionChipAction); each
// returns a value because the routers return what it gives.

fun suggestionChipsContent(suggestions: List<String>, onSuggestionClick: (String) -> Unit, changed: Int, composer: Composer, force: Int): Any {
    composer.raw { peldevo.vault.SuggestionChips(suggestions, onSuggestionClick) }
    return Unit
}

fun userInputBarContent(userInput: String, onUserInputChange: (String) -> Unit, onSendMessage: () -> Unit, changed: Int, composer: Composer, force: Int): Any {
    composer.raw { UserInputBar(onSendMessage, userInput, onUserInputChange)() }
    return Unit
}

fun messageBubbleContent(message: Message, onSuggestionClick: (String) -> Unit, onCopy: (String) -> Unit, changed: Int, composer: Composer, force: Int): Any {
    composer.raw { peldevo.vault.AssistantMessageBubble(message, onSuggestionClick, onCopy) }
    return Unit
}

/** The bottom bar's callbacks: typing, sending (the keyboard closes) and a starter chip. */
object ChatInputCallbacks {
    @JvmStatic
    fun onUserInputChanged(userInput: MutableState<String>, value: String): Any {
        userInput.value = value
        return Unit
    }

    @JvmStatic
    fun onSendClick(onSendMessage: (String) -> Unit, keyboardController: SoftwareKeyboardController?, userInput: MutableState<String>): Any {
        onSendMessage(userInput.value)
        keyboardController?.hide()
        return Unit
    }

    @JvmStatic
    fun onSuggestionClick(onSendMessage: (String) -> Unit, text: String): Any {
        onSendMessage(text)
        return Unit
    }
}

/** The chat list's content. */
object ChatListCallbacks {
    @JvmStatic
    fun populateChatList(
        messages: List<Message>,
        onSendMessage: (String) -> Unit,
        clipboardManager: ClipboardManager,
        context: Context,
        isBotTyping: MutableState<Boolean>,
        scope: LazyListScope
    ): Any = ChatListContent.populateChatList(messages, onSendMessage, clipboardManager, context, isBotTyping, scope)
}

/** The input bar's IME Send action. */
object UserInputBarCallbacks {
    @JvmStatic
    fun onKeyboardAction(onSendMessage: () -> Unit, scope: KeyboardActionScope): Any = UserInputBar.onKeyboardAction(onSendMessage, scope)
}

/** A chip under a bot message. */
object MessageBubbleCallbacks {
    @JvmStatic
    fun onSuggestionChipClicked(onSuggestionClick: (String) -> Unit, text: String): Any =
        MessageBubbleSuggestions.onSuggestionChipClicked(onSuggestionClick, text)
}

/** A chip of the starter row. */
object SuggestionChipsCallbacks {
    @JvmStatic
    fun onSuggestionChipClicked(onSuggestionClick: (String) -> Unit, text: String): Any =
        SuggestionChipsLayout.onSuggestionChipClicked(onSuggestionClick, text)
}
