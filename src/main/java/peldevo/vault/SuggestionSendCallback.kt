package peldevo.vault

class SuggestionSendCallback(private val onSendMessage: B3.c_2<String, r3.g>) : B3.c_2<String, r3.g> {
    override fun invoke(suggestionText: String): r3.g {
        // The text is forwarded unchanged; empty text is sent as is.
        onSendMessage.invoke(suggestionText)
        return r3.g.a
    }
}
