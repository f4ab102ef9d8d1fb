package app.vault

/**
 * A named step of a scan together with its action.
 */
data class ScanStep(val name: String, val action: suspend () -> List<SecurityFinding>)
