/*
 * Keeps an editable tree of fake items, the path of open folders and a flag for whether an
 * encryption password is stored, all exposed as read-only state flows. loadInitialState fills the
 * tree and flag from DecoyDataManager. Each edit deep-copies the tree, changes the copy, publishes
 * it as the new root and writes the whole tree back through saveState.
 */
package app.vault

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DecoyVaultViewModel : ViewModel() {

    private val _rootItems = MutableStateFlow<List<FakeItem>>(emptyList())
    val rootItems = _rootItems.asStateFlow()

    private val _currentPath = MutableStateFlow<List<FakeItem>>(emptyList())
    val currentPath = _currentPath.asStateFlow()

    private val _hasEncryptionPassword = MutableStateFlow(false)
    val hasEncryptionPassword = _hasEncryptionPassword.asStateFlow()

    /**
     * Until this runs, rootItems is empty and every edit builds on that empty list.
     */
    fun loadInitialState(context: Context) {
        _rootItems.value = DecoyDataManager.loadItems(context)
        _hasEncryptionPassword.value = DecoyDataManager.hasEncryptionPassword(context)
    }

    private fun saveState(context: Context) {
        DecoyDataManager.saveItems(context, _rootItems.value)
    }

    fun setEncryptionPassword(context: Context, password: String?) {
        DecoyDataManager.saveEncryptionPassword(context, password)
        // A null or blank password leaves the flag false, and any other text sets it true.
        _hasEncryptionPassword.value = !password.isNullOrBlank()
    }

    // Removes the item from this list or, failing that, from the first folder below that holds it.
    private fun findAndRemove(itemToRemove: FakeItem, items: MutableList<FakeItem>): Boolean {
        if (items.removeIf { MultiCallbackAdapter(2, itemToRemove).invoke(it) as Boolean }) return true
        for (folder in items.filter { it.type == FakeItemType.FOLDER }) {
            if (findAndRemove(itemToRemove, folder.children!!)) return true
        }
        return false
    }

    /**
     * Searches depth-first by id, replaces the first match with a renamed copy and stops there.
     */
    private fun findAndRename(itemToRename: FakeItem, newName: String, items: MutableList<FakeItem>): Boolean {
        for (i in items.indices) {
            val item = items[i]
            if (item.id == itemToRename.id) {
                items[i] = item.copy(name = newName); return true
            }
            if (item.type == FakeItemType.FOLDER && findAndRename(itemToRename, newName, item.children!!)) return true
        }
        return false
    }

    fun addItem(context: Context, name: String, type: FakeItemType) {
        viewModelScope.launch {
            val newItem = FakeItem(name = name, type = type)
            // Editing a deep copy leaves the published tree untouched until the new root is set
            // below.
            val rootCopy = _rootItems.value.map { it.deepCopy() }.toMutableList()

            // Walk down the copied tree to the folder that is currently open.
            var currentList = rootCopy
            // Only ids are matched, so a renamed folder is still found. A path entry missing from
            // the tree makes the !! throw.
            _currentPath.value.forEach { pathItem ->
                val folder = currentList.find { it.id == pathItem.id }
                currentList = folder?.children!!
            }

            currentList.add(newItem)

            _rootItems.value = rootCopy
            saveState(context)
        }
    }

    fun deleteItem(context: Context, item: FakeItem) {
        viewModelScope.launch {
            val rootCopy = _rootItems.value.map { it.deepCopy() }.toMutableList()
            findAndRemove(item, rootCopy)

            _rootItems.value = rootCopy
            saveState(context)
        }
    }

    fun renameItem(context: Context, item: FakeItem, newName: String) {
        // Unlike add and delete, this runs synchronously on the caller's thread.
        val rootCopy = _rootItems.value.map { it.deepCopy() }.toMutableList()
        findAndRename(item, newName, rootCopy)

        _rootItems.value = rootCopy
        saveState(context)
    }

    fun navigateToFolder(folder: FakeItem) {
        // The path reads from the root down, so opening A and then B gives [A, B].
        _currentPath.value = _currentPath.value + folder
    }

    fun navigateBack(onExit: () -> Unit) {
        // Pops one level, so [A, B] becomes [A]. At the root, the caller's onExit runs instead.
        if (_currentPath.value.isNotEmpty()) {
            _currentPath.value = _currentPath.value.dropLast(1)
        } else {
            onExit()
        }
    }
}
