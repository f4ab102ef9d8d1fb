package app.vault

/*
 * The assistant's offline matcher: picks the BotResponse that best fits the user's text and the
 * action to answer with. Order: a topic's own name (as a chip sends it), then priority phrases,
 * then keyword scores with a small boost for topics near the last ones talked about; a tie asks
 * which topic was meant, and no match offers the help-menu topics.
 */

private const val MIN_KEYWORD_SCORE = 2

internal fun normalizeQuestion(text: String): String =
    text.lowercase().replace(Regex("[^a-z0-9]+"), " ").trim()

private fun keywordMatches(word: String, keyword: String): Boolean =
    word == keyword || word == keyword + "s" || word == keyword + "es"

internal fun keywordScore(response: BotResponse, words: List<String>): Int =
    response.keywords.entries.sumOf { (keyword, weight) -> if (words.any { keywordMatches(it, keyword) }) weight else 0 }

fun findBestResponseAction(
    text: String,
    lockboxCount: Int?,
    isPremium: Boolean,
    contextStack: List<BotResponse>,
    onSuggestedTopicsChange: (List<String>) -> Unit
): Pair<BotResponse?, BotAction> {
    val normalized = normalizeQuestion(text)
    val helpTopics = botResponses.filter { it.isTopicForHelpMenu }.map { it.displayName }

    val named = botResponses.firstOrNull { normalizeQuestion(it.displayName) == normalized }
    val phrased = botResponses
        .mapNotNull { response ->
            response.priorityPhrases.filter { " $normalized ".contains(" $it ") }.maxOfOrNull { it.length }?.let { response to it }
        }
        .maxByOrNull { it.second }?.first
    val direct = named ?: phrased
    if (direct != null) {
        onSuggestedTopicsChange(direct.relatedTopics)
        return direct to direct.action
    }

    val words = normalized.split(" ").filter { it.isNotEmpty() }
    val scored = botResponses
        .map { response ->
            var score = keywordScore(response, words)
            // Topics just talked about, or related to them, win a close call.
            if (score > 0 && contextStack.any { it == response || response.displayName in it.relatedTopics }) score++
            response to score
        }
        .filter { it.second >= MIN_KEYWORD_SCORE }
        .sortedByDescending { it.second }

    if (scored.isEmpty()) {
        onSuggestedTopicsChange(helpTopics)
        return null to BotAction.Clarify(
            "I'm not sure I understood that. Here are some topics I can help with:",
            helpTopics
        )
    }
    val best = scored.first()
    val tied = scored.filter { it.second == best.second }.map { it.first.displayName }
    if (tied.size > 1) {
        onSuggestedTopicsChange(tied)
        return null to BotAction.Clarify("Did you mean one of these?", tied.take(3))
    }
    onSuggestedTopicsChange(best.first.relatedTopics)
    return best.first to best.first.action
}
