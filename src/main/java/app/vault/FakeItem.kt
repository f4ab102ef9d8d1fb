/*
 * Models a fake vault item tree, where folders start with an empty child list and other items get
 * a random size from 50 to 14999 KB.
 */
package app.vault

import java.util.UUID
import kotlin.random.Random

data class FakeItem(
    val id: UUID = UUID.randomUUID(),
    var name: String,
    val type: FakeItemType,
    val createdAt: Long = System.currentTimeMillis(),
    val sizeInKb: Int = if (type == FakeItemType.FOLDER) 0 else Random.Default.nextInt(50, 15000),
    var children: MutableList<FakeItem>? = if (type == FakeItemType.FOLDER) mutableListOf() else null
) {
    // Helper to make a copy of the item tree
    fun deepCopy(): FakeItem {
        // Each child list is rebuilt recursively, so edits to the copy's children leave the
        // original alone; id, createdAt and sizeInKb are kept, not regenerated.
        return copy(children = children?.map { it.deepCopy() }?.toMutableList())
    }
}
