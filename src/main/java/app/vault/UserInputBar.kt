/*
 * Draws a single-row message entry bar: a transparent text field that takes the spare width, then
 * a send icon button. The text is controlled by the caller. userInput is shown, and each edit goes
 * to onUserInputChange, so the field changes only when new text is passed back in. A send can
 * start from the keyboard's Send action, through a MultiCallbackAdapter built from 1 and
 * onSendMessage, or from the button.
 */
@file:Suppress("UNCHECKED_CAST")

package app.vault

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

class UserInputBar (val onSendMessage: ()->Unit, val userInput: String, val onUserInputChange: (String) -> Unit) {
    @Composable
    operator fun invoke() {
        // The row fills the width with 16 dp side padding and 8 dp vertical padding. Centring the
        // children keeps the button level with a field that has grown to several lines.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the field whatever width the 8 dp spacer and the button leave. The
            // field grows to five lines and scrolls after that. ImeAction.Send shows a send key,
            // and its adapter is cast unchecked to a KeyboardActionScope receiver function.
            TextField(
                value = userInput,
                onValueChange = onUserInputChange,
                modifier = Modifier.weight(1f),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions= KeyboardActions(onSend = MultiCallbackAdapter(1, onSendMessage) as KeyboardActionScope.() -> Unit),
                placeholder = { Text("Type a message...") },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                ),
                maxLines = 5,
                shape = RoundedCornerShape(24.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The button is enabled only when userInput has a non-whitespace character, so "   "
            // keeps it disabled.
            IconButton(
                onClick = onSendMessage,
                enabled = userInput.isNotBlank(),
                colors = IconButtonDefaults.filledIconButtonColors(),
                content = { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send") },
            )
        }
    }

    public companion object {
        /**
         * Ignores the keyboard scope and calls onSendMessage.
         */
        public fun onKeyboardAction(onSendMessage: () -> Unit, it: KeyboardActionScope) = onSendMessage()
    }
}
