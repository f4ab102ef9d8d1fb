/*
 * Enumerates the two item kinds, TEXT and FILE, whose names are stored in the itemType column.
 */
package peldevo.vault.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MassiveVaultItemType {
    TEXT,
    FILE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
