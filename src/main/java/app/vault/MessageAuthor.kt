package app.vault

/**
 * Who wrote a chat message: the user, or the assistant's offline bot.
 */
enum class MessageAuthor {
    USER,
    BOT
}
