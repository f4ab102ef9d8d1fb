/*
 * One security check result, identified by id, with its severity.
 */
package app.vault

data class SecurityFinding(
    val id: String,
    val title: String,
    val description: String,
    val severity: Severity
)
