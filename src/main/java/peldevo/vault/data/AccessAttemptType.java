/*
 * Lists the kinds of access attempt that are logged; each constant's name is the exact text stored
 * in the attemptType column.
 */
package peldevo.vault.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccessAttemptType {
    PASSWORD,
    BIOMETRIC,
    FORGOT_PASSWORD_DELAY;

    private static final EnumEntries<AccessAttemptType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AccessAttemptType> getEntries() {
        return $ENTRIES;
    }
}
