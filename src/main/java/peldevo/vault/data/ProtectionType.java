/*
 * Defines three protection choices, PASSWORD, DELAY and NONE, and getEntries returns them as an
 * ordered list.
 */
package peldevo.vault.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ProtectionType {
    PASSWORD,
    DELAY,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
