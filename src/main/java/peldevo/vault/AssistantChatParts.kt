/*
 * Reads and writes the chat screen's MutableState holders and draws the parts of a conversation.
 * AssistantMessageBubble picks its side and color from whether the author is USER. It passes copy
 * and chip taps to its callbacks and does not act on them itself. Both chip rows wrap their chips
 * in a FlowRow and take the chip content from builders in app.vault, invoked with that row's
 * scope. TypingIndicator uses one infinite transition to drive three staggered dot animations.
 */
package peldevo.vault

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.vault.Message
import app.vault.MessageAuthor
import app.vault.MessageBubbleSuggestions

/*
 * The assistant chat's pieces that the raw composer classes of this package call (ChatListContent,
 * ChatScreenContent, MessageItemContent, AssistantComposables): the state
 * accessors of the chat screen, the message bubble, the starter chips and the typing row.
 */

/** The chat screen's input text. */
fun userInputText(userInput: MutableState<String>): String = userInput.value

/**
 * Setting value causes every composable that read userInput during composition to recompose with
 * the new text.
 */
fun updateUserInput(userInput: MutableState<String>, value: String) {
    userInput.value = value
}

/** Whether the bot is answering. */
fun botIsTyping(isBotTyping: MutableState<Boolean>): Boolean = isBotTyping.value

/** One chat message: the text in a bubble on the author's side, a copy button, and its chips. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AssistantMessageBubble(message: Message, onSuggestionClick: (String) -> Unit, onCopy: (String) -> Unit) {
    // Any author other than USER is drawn on the start side with the secondary container color.
    val isUser = message.author == MessageAuthor.USER
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = if (isUser) Alignment.End else Alignment.Start
    ) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = if (isUser) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.secondaryContainer,
            modifier = Modifier.widthIn(max = 320.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With fill = false, a short message keeps its own width. A long one takes only
                // the space left beside the copy button, so the bubble stays within 320 dp.
                Text(
                    text = message.text,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.weight(1f, fill = false).padding(start = 12.dp, top = 8.dp, bottom = 8.dp)
                )
                // The button only hands the message text to onCopy. Putting it on the clipboard,
                // or anything else, is up to the caller.
                IconButton(onClick = { onCopy(message.text) }) {
                    Icon(Icons.Filled.ContentCopy, contentDescription = "Copy message", modifier = Modifier.size(18.dp))
                }
            }
        }
        // A message with an empty chip list gets no FlowRow, so no extra 4 dp gap appears under
        // its bubble.
        if (message.suggestionChips.isNotEmpty()) {
            FlowRow(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The returned content is invoked with this FlowRow's scope as its receiver, so
                // the chips are laid out and wrapped by this row.
                MessageBubbleSuggestions(message, onSuggestionClick)(this)
            }
        }
    }
}

/** The row of chips under the input bar's messages. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SuggestionChips(suggestions: List<String>, onSuggestionClick: (String) -> Unit) {
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        app.vault.SuggestionChipsLayout(suggestions, onSuggestionClick)(this)
    }
}

/** Three dots that fade in turn while the bot is answering. */
@Composable
fun TypingIndicator() {
    // The transition is remembered across recompositions, so the dots keep animating instead of
    // restarting each time the row recomposes.
    val transition = rememberInfiniteTransition(label = "typing")
    Row(
        modifier = Modifier
            .padding(8.dp)
            .semantics { contentDescription = "Assistant is typing" },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each dot's tween is delayed by index times 200 ms, giving 0, 200 and 400 ms. Each dot
        // goes from 0.2 to full alpha over 600 ms and then reverses, so the dots pulse one after
        // another.
        repeat(3) { index ->
            val alpha = transition.animateFloat(
                initialValue = 0.2f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(600, delayMillis = index * 200), RepeatMode.Reverse),
                label = "dot$index"
            )
            // alpha comes before background in the chain, so the circle's fill is faded along with
            // the dot.
            Spacer(
                modifier = Modifier
                    .size(8.dp)
                    .alpha(alpha.value)
                    .background(MaterialTheme.colorScheme.onSurfaceVariant, CircleShape)
            )
            // Gaps follow only dots 0 and 1, so three dots get two 4 dp gaps and none at the end.
            if (index < 2) Spacer(modifier = Modifier.width(4.dp))
        }
    }
}
