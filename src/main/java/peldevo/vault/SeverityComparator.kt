/*
 * Orders findings by the declaration order of their Severity constants, with the earliest constant
 * first.
 */
package peldevo.vault

import app.vault.SecurityFinding
import java.util.Comparator

class SeverityComparator : Comparator<SecurityFinding> {
    override fun compare(o1: SecurityFinding, o2: SecurityFinding): Int {
        return compareValues(o1.severity.ordinal, o2.severity.ordinal)
    }
}
