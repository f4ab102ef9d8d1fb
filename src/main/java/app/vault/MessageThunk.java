package app.vault;

import functions.ThunkAction;
import functions.ValueConsumer;

// Thunk som sender den innfangede teksten til callbacken.
public final class MessageThunk implements ThunkAction {
    public final int caseId;
    public final ValueConsumer callback;
    public final String text;

    public MessageThunk(ValueConsumer callback, String text, int opcode) {
        // text is fixed at construction, so every invoke sends the same string to the callback.
        this.caseId = opcode; this.callback = callback; this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
        case 0:
            return AssistantActivityKt$MessageBubble$1$4.onSuggestionChipClicked(callback, text);
        // Any caseId other than 0 uses the SuggestionChipsLayout handler. Both cases pass the
        // callback and text in the same order.
        default:
            return AssistantActivityKt$SuggestionChipsLayout$1.onSuggestionChipClicked(callback, text);
        }
    }
}
