/*
 * Closed set of decoy screens; ItemDetails carries the shown FakeItem and its path.
 */
package app.vault

sealed class DecoyScreen {
    object ItemList : DecoyScreen()
    object Settings : DecoyScreen()
    data class ItemDetails(val item: FakeItem, val path: String) : DecoyScreen()
}
