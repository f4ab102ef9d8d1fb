/*
 * Sorts lockboxes with pinned ones first and then by name ignoring case, and returns only those
 * whose name contains the query.
 */
package peldevo.vault.ui.viewmodel

import peldevo.vault.data.Lockbox
import java.util.Comparator

class LockboxNameFilter {

    suspend operator fun invoke(
        query: String,
        lockboxes: List<Lockbox>
    ): List<Lockbox> {

        val pinnedComparator = Comparator<Lockbox> { a, b ->
            b.isPinned.compareTo(a.isPinned)
        }
        val comparator = pinnedComparator.thenBy { it.name.lowercase() }

        val sortedList = lockboxes.sortedWith(comparator)

        // A blank query such as "  " returns every lockbox in sorted order.
        if (query.isBlank()) {
            return sortedList
        }

        // Filtering keeps the sorted order of the matching lockboxes.
        return sortedList.filter { lockbox ->
            lockbox.name.contains(query, ignoreCase = true)
        }
    }
}
