/*
 * The three kinds of bot reply: fixed text, text computed from an optional Int and a Boolean, or
 * text with options.
 */
package app.vault

sealed class BotAction {
    data class Static(val text: String) : BotAction()
    data class Dynamic(val action: (Int?, Boolean) -> String) : BotAction()
    data class Clarify(val text: String, val options: List<String>) : BotAction()
}
