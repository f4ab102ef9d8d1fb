/*
 * Function0 holding a Function1 callback and a text string; invoking it passes both, in that
 * order, to the MessageBubble handler for caseId 0 or the SuggestionChips handler for any other
 * value, and returns its result.
 */
package app.vault;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Thunk that sends the captured text to the callback.
public final class SuggestionChipAction implements Function0 {
    public final int caseId;
    public final Function1 callback;
    public final String text;

    public SuggestionChipAction(Function1 callback, String text, int opcode) {
        this.caseId = opcode; this.callback = callback; this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
        case 0:
            return MessageBubbleCallbacks.onSuggestionChipClicked(callback, text);
        default:
            return SuggestionChipsCallbacks.onSuggestionChipClicked(callback, text);
        }
    }
}
