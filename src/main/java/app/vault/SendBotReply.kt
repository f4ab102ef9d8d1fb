/*
 * Waits 800 ms, then picks a response and an action for the user's text and adds the response to a
 * rolling context that keeps at most three entries. It then builds the bot's text and chips from
 * that action and publishes the updated message list. Results leave only through the callbacks and
 * the typing flag, and the flag is cleared last.
 */
package app.vault

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun sendBotReply(
    text: String, lockboxCount: Int?, isPremium: Boolean, contextStack: List<BotResponse>,
    onSuggestedTopicsChange: (List<String>) -> Unit, onContextStackChange: (List<BotResponse>) -> Unit,
    onMessagesChange: (List<Message>) -> Unit, updatedMessages: List<Message>,
    isBotTyping: MutableState<Boolean>
) {
    delay(800) // Simulate thinking
    // actionType is never null, because every branch of the when below must assign finalBotText.
    val (response, actionType) = findBestResponseAction(text, lockboxCount, isPremium, contextStack, onSuggestedTopicsChange)

    // A null response leaves the context as it is and never calls onContextStackChange.
    if (response != null) {
        val newContextStack = contextStack + response
        val contextSize = newContextStack.size
        // Keep only the last three responses as context
        val trimmedContextStack = if (3 >= contextSize) {
            newContextStack.toList()
        } else {
            val list = ArrayList<BotResponse>(3)
            // With contextSize = 5, copies indices 2, 3 and 4, the newest three in their original order.
            for (i in contextSize - 3 until contextSize) list.add(newContextStack[i])
            list
        }
        onContextStackChange(trimmedContextStack)
    }

    var finalBotText: String
    var suggestionsForMessage: List<String> = emptyList()

    // Only Clarify supplies options. Static and Dynamic leave suggestionsForMessage empty.
    when (actionType) {
        is BotAction.Static -> {
            finalBotText = actionType.text
        }
        is BotAction.Dynamic -> {
            // Dynamic text is computed at this point from the same count and flag that were passed
            // in.
            finalBotText = actionType.action(lockboxCount, isPremium)
        }
        is BotAction.Clarify -> {
            finalBotText = actionType.text
            suggestionsForMessage = actionType.options
        }
    }

    // Blank topics are dropped. A null response gives null here.
    val relatedTopics = response?.relatedTopics?.filter { it.isNotBlank() }
    var finalChips = relatedTopics
    // Related topics become the chips only when the action gave no options. For example, a Clarify
    // with two options keeps those two as chips and gets no prompt, even when related topics
    // exist.
    if (finalChips != null && finalChips.isNotEmpty() && suggestionsForMessage.isEmpty()) {
        val prefix = "\n\nWould you like to know more about a related topic?"
        finalBotText += prefix
    } else {
        // This branch handles null or empty topics as well as Clarify options, so finalChips is
        // non-null from here on.
        finalChips = suggestionsForMessage
    }

    val botMessage = Message(finalBotText, MessageAuthor.BOT, finalChips)
    onMessagesChange(updatedMessages + botMessage)
    // Cleared only after the message list has been published.
    isBotTyping.value = false
}
