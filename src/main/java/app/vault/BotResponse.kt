/*
 * Holds one bot reply's display name, keyword-to-number map, action, and optional help-menu and
 * topic data.
 */
package app.vault

data class BotResponse(
    val displayName: String,
    val keywords: Map<String, Int>,
    val action: BotAction,
    val isTopicForHelpMenu: Boolean = false,
    val priorityPhrases: Set<String> = emptySet(),
    val relatedTopics: List<String> = emptyList()
)
