/*
 * Message text tied to its author, with suggestion chips defaulting to empty.
 */
package app.vault

data class Message(
    val text: String,
    val author: MessageAuthor,
    val suggestionChips: List<String> = emptyList()
)
