/*
 * Passes the clicked suggestion text unchanged to onSendMessage.
 */
package peldevo.vault

class SuggestionSendCallback(private val onSendMessage: (String) -> Unit) : (String) -> Unit {
    override fun invoke(suggestionText: String): Unit {
        onSendMessage.invoke(suggestionText)
        return Unit
    }
}
