/*
 * Orders findings by severity ordinal, lowest first, ignoring every other field.
 */
package app.vault

class SeverityComparator<T> : Comparator<T> where T : SecurityFinding {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(o1.severity.ordinal, o2.severity.ordinal)
    }
}
