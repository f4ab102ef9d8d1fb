package peldevo.vault.ui.viewmodel

import java.util.concurrent.TimeUnit

import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * A utility object for handling time-related parsing and formatting in the ViewModel.
 */
object TimeUtils {

    /**
     * Formats a duration in milliseconds into a human-readable string.
     * It selects the largest time unit that divides the duration evenly (for years, months and weeks).
     *
     * Examples: "2 years", "1 month", "3 hours", "45 seconds".
     *
     * @param millis The duration in milliseconds.
     * @return A formatted, user-friendly string.
     */
    fun formatMillisToDelayString(millis: Long): String {
        if (millis <= 0) return "0 seconds"

        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)

        // Fine-grained checks from largest to smallest unit.
        return when {
            // Approximate year check (365 days)
            days > 0 && days % 365 == 0L -> "${days / 365} year${if (days / 365 > 1) "s" else ""}"
            // Approximate month check (30 days)
            days > 0 && days % 30 == 0L -> "${days / 30} month${if (days / 30 > 1) "s" else ""}"
            // Approximate week check
            days > 0 && days % 7 == 0L -> "${days / 7} week${if (days / 7 > 1) "s" else ""}"
            // General day check
            days > 0 -> "$days day${if (days > 1) "s" else ""}"
            // Hour check
            hours > 0 -> "$hours hour${if (hours > 1) "s" else ""}"
            // Minute check
            minutes > 0 -> "$minutes minute${if (minutes > 1) "s" else ""}"
            // Default to seconds
            else -> "$seconds second${if (seconds > 1) "s" else ""}"
        }
    }

    /**
     * Parses a user-provided delay string (like "30m", "2 hours", "1d") into milliseconds.
     * Handles various units and formats.
     *
     * @param input The string entered by the user.
     * @return A Long of the duration in milliseconds, or null if the format is invalid.
     */
    fun parseDelayToMillis(input: String): Long? {
        // Regex to separate the numeric value from the time unit.
        val regex = "([\\d.]+)\\s*(s|sec|second|seconds|mo|month|months|m|min|minute|minutes|h|hr|hour|hours|w|week|weeks|d|day|days|y|yr|year|years)?".toRegex(RegexOption.IGNORE_CASE)
        val matchResult = regex.find(input.trim())

        if (matchResult != null) {
            val value = matchResult.groupValues[1].toDoubleOrNull()
            val unit = matchResult.groupValues[2].lowercase()

            if (value == null) return null

            // Assume seconds if no unit is provided (e.g., user types "300").
            if (unit.isBlank()) return (value * 1000).toLong()

            return when {
                unit.startsWith("s") -> (value * 1000).toLong()
                unit.startsWith("m") && !unit.startsWith("mo") -> (value * 60 * 1000).toLong()
                unit.startsWith("h") -> (value * 60 * 60 * 1000).toLong()
                unit.startsWith("w") -> (value * 7 * 24 * 60 * 60 * 1000).toLong()
                unit.startsWith("d") -> (value * 24 * 60 * 60 * 1000).toLong()
                unit.startsWith("mo") -> (value * 30.4375 * 24 * 60 * 60 * 1000).toLong() // Average days in a month
                unit.startsWith("y") -> (value * 365.25 * 24 * 60 * 60 * 1000).toLong()   // Account for leap years
                else -> null // Invalid unit
            }
        }
        return null // Invalid format
    }
}
