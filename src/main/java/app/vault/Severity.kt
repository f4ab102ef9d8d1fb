package app.vault

/**
 * Findings sort in this order (SeverityComparator compares ordinals), so the most urgent comes
 * first.
 */
enum class Severity {
    CRITICAL,
    WARNING,
    GOOD
}
