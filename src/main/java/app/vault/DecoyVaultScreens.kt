/*
 * Builds the decoy vault: a folder browser over fake items, an item detail page, and a settings
 * page for the vault's encryption password. DecoyVaultHost keeps the current screen in one
 * MutableState and also provides it through LocalDecoyScreen, so the list can switch to an item's
 * details by writing to it. Folder contents and the open path come from the view model's state
 * flows. A dialog shows while its boolean or nullable state is set and closes when that state is
 * cleared. The plain functions below make those writes and call the view model, returning Unit as
 * Any.
 */
@file:JvmName("DecoyVaultActivityKt")
@file:Suppress("UNCHECKED_CAST")

package app.vault

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import peldevo.vault.DecoyBackIcon
import peldevo.vault.DeleteFakeItemTitle
import peldevo.vault.DecoyNewPasswordLabel
import peldevo.vault.DecoySettingsIcon
import peldevo.vault.DecoyConfirmPasswordLabel
import peldevo.vault.DecoyCancelLabel
import peldevo.vault.DecoySetLabel
import peldevo.vault.DecoyAddIcon
import peldevo.vault.DecoySettingsBackIcon
import peldevo.vault.DecoySettingsCardContent
import peldevo.vault.DecoyVaultActivityComposables
import peldevo.vault.DeleteFakeItemDialogContent
import peldevo.vault.RenameFakeItemDialogContent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The host's screen state, so the list can open an item's details without a parameter for it.
private val LocalDecoyScreen = staticCompositionLocalOf { mutableStateOf<DecoyScreen>(DecoyScreen.ItemList) }

/**
 * Root of the decoy vault: the folder browser, its settings or one item's details. Back leaves a
 * details or settings screen first, then climbs the folder path, and closes at the root.
 */
@Composable
fun DecoyVaultHost(viewModel: DecoyVaultViewModel, onClose: () -> Unit) {
    // Remembered across recompositions, but lost if the host leaves composition. Every screen
    // change below is a write to this one state.
    val screen = remember { mutableStateOf<DecoyScreen>(DecoyScreen.ItemList) }
    // Built on each recomposition from the view model, onClose and the screen state. The same
    // function object serves the system back button and is passed on to the list.
    val onBack = MainThunkRouter(viewModel, onClose, screen, 13) as () -> Unit
    // These two lambdas are the only writes in this method: settings is reached only through
    // openSettings, and settings and details both go back through backToList.
    val openSettings: () -> Unit = { screen.value = DecoyScreen.Settings }
    val backToList: () -> Unit = { screen.value = DecoyScreen.ItemList }
    // System back presses go to onBack for as long as the host is composed.
    BackHandler(onBack = onBack)
    // Provides the host's own state, so DecoyVaultScreen writes the same instance that the when
    // below reads. Outside this provider, the local's default is a separate state that this host
    // does not observe.
    CompositionLocalProvider(LocalDecoyScreen provides screen) {
        // Reading screen.value here subscribes the host, so each write swaps the screen on the
        // next recomposition. Binding it to current lets the ItemDetails branch read its item and
        // path.
        when (val current = screen.value) {
            DecoyScreen.ItemList ->
                SwitchingComposable(viewModel, onBack, openSettings as kotlin.Function<*>, 0, 5).invoke(currentComposer, 0)
            // DecoyVaultContent with selector 1 calls decoySettingsScreenContent, so the settings
            // screen gets backToList as its back action.
            DecoyScreen.Settings -> DecoyVaultContent(viewModel, backToList, 0, 1).invoke(currentComposer, 0)
            is DecoyScreen.ItemDetails ->
                SwitchingComposable(current.item, current.path, backToList as Any, 0, 3).invoke(currentComposer, 0)
        }
    }
}

// The folder path as a title, "/" at the root.
private fun pathText(path: List<FakeItem>): String = "/" + path.joinToString("/") { it.name }

/**
 * The items of the open folder with the add, rename and delete dialogs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DecoyVaultScreen(viewModel: DecoyVaultViewModel, onBack: () -> Unit, onOpenSettings: () -> Unit) {
    // The dialog callbacks below pass this Context to the view model's add, rename and delete
    // calls.
    val context = LocalContext.current
    val screen = LocalDecoyScreen.current
    // collectAsState turns the view model's flows into Compose state, so a change to the item tree
    // or to the path recomposes this screen.
    val rootItems = viewModel.rootItems.collectAsState()
    val currentPath = viewModel.currentPath.collectAsState()
    // Four independent dialog states: a flag for the add dialog, plus item slots for the options
    // sheet, rename and delete.
    val showAddDialog = remember { mutableStateOf(false) }
    val selectedItem = remember { mutableStateOf<FakeItem?>(null) }
    val itemToRename = remember { mutableStateOf<FakeItem?>(null) }
    val itemToDelete = remember { mutableStateOf<FakeItem?>(null) }

    // Walks down by id, as the view model does, so a renamed folder on the path still resolves.
    var items = rootItems.value
    // Each path entry's id must still exist at its level, and that item's children must be
    // non-null; otherwise first throws NoSuchElementException or !! throws. Example: the path
    // [Docs, Work] goes root, then Docs.children, then Work.children, and gives the title
    // "/Docs/Work".
    currentPath.value.forEach { pathItem -> items = items.first { it.id == pathItem.id }.children!! }
    // This string is both the top bar title and the Location of any item opened from this folder.
    val path = pathText(currentPath.value)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(path) },
                navigationIcon = {
                    IconButton(onClick = onBack) { DecoyBackIcon() }
                },
                actions = {
                    IconButton(onClick = onOpenSettings) { DecoySettingsIcon() }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { showAddDialog.value = true }) { DecoyAddIcon() }
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // Keyed by id, so ids must be unique among one folder's children. Clicking a folder
            // goes to the view model; any other type opens its details together with the current
            // path string.
            items(items, key = { it.id }) { item ->
                val onClick: () -> Unit = {
                    if (item.type == FakeItemType.FOLDER) viewModel.navigateToFolder(item)
                    else screen.value = DecoyScreen.ItemDetails(item, path)
                }
                SwitchingComposable(item, onClick, StateValueHandler(20, selectedItem), 0, 4).invoke(currentComposer, 0)
            }
        }
    }

    // The dialog is in composition only while the flag is set, so its remembered name and type
    // start over, as blank and FOLDER, each time it opens.
    if (showAddDialog.value) {
        AddFakeItemDialog(
            onDismiss = ScreenStateAction(0, showAddDialog) as () -> Unit,
            onAdd = DecoyItemActionHandler(viewModel, context, showAddDialog, 1) as (String, FakeItemType) -> Unit
        )
    }

    // The options sheet shows while an item is selected. Each option hands the item on and then
    // clears the selection, so the sheet and the next dialog are never shown together.
    selectedItem.value?.let { item ->
        val options: @Composable () -> Unit = {
            Column(modifier = Modifier.padding(vertical = 8.dp)) {
                Text(item.name, modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
                // Rename fills the rename slot before clearing the selection. Both writes take
                // effect in the same recomposition.
                DropdownMenuItem(
                    text = DecoyVaultActivityComposables.renameText,
                    onClick = {
                        itemToRename.value = item
                        selectedItem.value = null
                    }
                )
                // Delete passes the item to a handler built around itemToDelete, then clears the
                // selection.
                DropdownMenuItem(
                    text = DecoyVaultActivityComposables.deleteText,
                    onClick = {
                        StateValueHandler(21, itemToDelete).invoke(item)
                        selectedItem.value = null
                    }
                )
            }
        }
        DialogContent(ScreenStateAction(3, selectedItem), options as Function2<*, *, *>, 0, 0).invoke(currentComposer, 0)
    }

    // Shown while itemToRename holds an item. Its dismiss path and its confirm path are both built
    // around that same state.
    itemToRename.value?.let { item ->
        SwitchingComposable(
            item, ScreenStateAction(4, itemToRename), DecoyItemActionHandler(viewModel, context, itemToRename, 0), 0, 6
        ).invoke(currentComposer, 0)
    }

    // Uses AlertDialog rather than DecoyDialog. The dismiss request and Cancel both clear
    // itemToDelete through the same kind of action.
    itemToDelete.value?.let { item ->
        AlertDialog(
            onDismissRequest = ScreenStateAction(5, itemToDelete) as () -> Unit,
            title = { DeleteFakeItemTitle() },
            text = { Text("\"${item.name}\" will be deleted.") },
            confirmButton = {
                DeleteFakeItemDialogContent({
                    // The view model deletes first. Clearing the slot afterwards removes the
                    // dialog.
                    viewModel.deleteItem(context, it)
                    itemToDelete.value = null
                }, item).Content()
            },
            dismissButton = {
                TextButton(onClick = ScreenStateAction(5, itemToDelete) as () -> Unit, content = DecoyVaultActivityComposables.deleteDialogCancelLabel)
            }
        )
    }
}

/**
 * One item: icon, name, a line of size and date (or the item count of a folder) and its options.
 */
@Composable
fun FakeItemRow(item: FakeItem, onClick: () -> Unit, onMore: (FakeItem) -> Unit) {
    // A folder's children must be non-null here, or !! throws. Example: a folder with 3 children
    // reads "3 items"; a file shows its size in KB, a middle dot, then the date from
    // formatDecoyDate.
    val subtitle = if (item.type == FakeItemType.FOLDER) {
        "${item.children!!.size} items"
    } else {
        "${item.sizeInKb} KB · ${formatDecoyDate(item.createdAt)}"
    }
    // Tapping the row runs onClick. The trailing button passes the item to onMore instead.
    ListItem(
        headlineContent = { Text(item.name) },
        supportingContent = { Text(subtitle) },
        leadingContent = {
            Icon(if (item.type == FakeItemType.FOLDER) Icons.Filled.Folder else Icons.Filled.Description, contentDescription = null)
        },
        trailingContent = {
            IconButton(onClick = { onMore(item) }) {
                // Spoken label for accessibility, since the icon has no visible text.
                Icon(Icons.Filled.MoreVert, contentDescription = "More options")
            }
        },
        modifier = Modifier.clickable(onClick = onClick)
    )
}

/**
 * Short month name, day, year and 24-hour time, in the device's default locale and time zone. A
 * new formatter is created on each call.
 */
private fun formatDecoyDate(time: Long): String =
    SimpleDateFormat("MMM d, yyyy HH:mm", Locale.getDefault()).format(Date(time))

/**
 * Name and type of a new item. Add stays disabled while the name is blank.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddFakeItemDialog(onDismiss: () -> Unit, onAdd: (String, FakeItemType) -> Unit) {
    // Local to the dialog: the name starts empty, the type starts at FOLDER, and the menu starts
    // closed.
    val name = remember { mutableStateOf("") }
    val selectedType = remember { mutableStateOf(FakeItemType.FOLDER) }
    val expanded = remember { mutableStateOf(false) }
    DecoyDialog(onDismiss = onDismiss) {
        Column(modifier = Modifier.padding(24.dp)) {
            Text("Add Item", style = MaterialTheme.typography.headlineSmall)
            Spacer(modifier = Modifier.height(16.dp))
            // One line of text. Each keystroke goes through the StateSetter built around name.
            OutlinedTextField(
                value = name.value,
                onValueChange = StateSetter(2, name) as (String) -> Unit,
                label = DecoyVaultActivityComposables.nameLabel,
                singleLine = true
            )
            Spacer(modifier = Modifier.height(8.dp))
            ExposedDropdownMenuBox(
                expanded = expanded.value,
                onExpandedChange = StateSetter(3, expanded) as (Boolean) -> Unit
            ) {
                // A read-only anchor that shows the chosen type's displayName. onValueChange
                // ignores input because the field can't be typed into, and menuAnchor places the
                // menu under it.
                OutlinedTextField(
                    value = selectedType.value.displayName,
                    onValueChange = {},
                    readOnly = true,
                    label = DecoyVaultActivityComposables.itemTypeLabel,
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                    modifier = Modifier.menuAnchor()
                )
                ExposedDropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = ScreenStateAction(2, expanded) as () -> Unit
                ) {
                    // One option per FakeItemType constant, in declaration order.
                    FakeItemType.entries.forEach { type ->
                        DropdownMenuItem(
                            text = { Text(type.displayName) },
                            onClick = MainThunkRouter(type, selectedType, expanded, 1) as () -> Unit
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss, content = DecoyVaultActivityComposables.cancelLabel)
                // The name is passed untrimmed. " a " enables Add and is sent as " a ", while a
                // name of only spaces keeps the button disabled.
                Button(
                    onClick = { onAdd(name.value, selectedType.value) },
                    enabled = name.value.isNotBlank(),
                    content = DecoyVaultActivityComposables.addLabel
                )
            }
        }
    }
}

/**
 * The new name starts as the item's name; the dialog body refuses a blank one.
 */
@Composable
fun RenameFakeItemDialog(item: FakeItem, onDismiss: () -> Unit, onConfirm: (FakeItem, String) -> Unit) {
    // remember has no key, so the edited text persists while the dialog stays composed, even if a
    // different item is passed in.
    val newName = remember { mutableStateOf(item.name) }
    DecoyDialog(onDismiss = onDismiss) {
        Column {
            with(RenameFakeItemDialogContent(newName, onDismiss, onConfirm, item)) { Content() }
        }
    }
}

/**
 * A card in a dialog, the frame of every decoy dialog but the delete confirmation.
 */
@Composable
fun DecoyDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // onDismiss runs on a back press or a tap outside the card.
    Dialog(onDismissRequest = onDismiss) {
        Card(modifier = Modifier.fillMaxWidth()) { content() }
    }
}

/**
 * The decoy vault's own settings: its encryption password.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DecoySettingsScreen(viewModel: DecoyVaultViewModel, onBack: () -> Unit) {
    val context = LocalContext.current
    // Passed as a State object, not its value, so the card content reads it itself.
    val hasPassword = viewModel.hasEncryptionPassword.collectAsState()
    val showPasswordDialog = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = DecoyVaultActivityComposables.decoySettingsTitle,
                navigationIcon = {
                    IconButton(onClick = onBack) { DecoySettingsBackIcon() }
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp)) {
            Card(modifier = Modifier.fillMaxWidth()) {
                // The card's only action is to open the password dialog.
                with(DecoySettingsCardContent({ showPasswordDialog.value = true }, hasPassword)) { Content() }
            }
        }
    }
    // Set first writes the password through the view model, then closes the dialog.
    if (showPasswordDialog.value) {
        DecoyPasswordDialog(
            onDismiss = ScreenStateAction(1, showPasswordDialog) as () -> Unit,
            onSet = {
                viewModel.setEncryptionPassword(context, it)
                showPasswordDialog.value = false
            }
        )
    }
}

/**
 * New and confirmed password; Set is enabled only while both match. Two empty fields match, and
 * setting an empty password removes the stored one.
 */
@Composable
fun DecoyPasswordDialog(onDismiss: () -> Unit, onSet: (String) -> Unit) {
    // Both fields start empty each time the dialog opens, because the dialog leaves composition
    // when it closes.
    val newPassword = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    DecoyDialog(onDismiss = onDismiss) {
        Column(modifier = Modifier.padding(24.dp)) {
            Text("Vault Encryption Password", style = MaterialTheme.typography.headlineSmall)
            Spacer(modifier = Modifier.height(16.dp))
            OutlinedTextField(
                value = newPassword.value,
                onValueChange = { newPassword.value = it },
                label = { DecoyNewPasswordLabel() },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation()
            )
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedTextField(
                value = confirmPassword.value,
                onValueChange = { confirmPassword.value = it },
                label = { DecoyConfirmPasswordLabel() },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation()
            )
            Spacer(modifier = Modifier.height(24.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { DecoyCancelLabel(this) }
                Button(
                    onClick = { onSet(newPassword.value) },
                    enabled = newPassword.value == confirmPassword.value
                ) { DecoySetLabel(this) }
            }
        }
    }
}

/**
 * Name, type, size, creation time and folder of one item.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FakeItemDetailScreen(item: FakeItem, path: String, onBack: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(item.name) },
                navigationIcon = {
                    IconButton(onClick = onBack) { DecoyBackIcon() }
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Selector 1 makes DetailRowContent call decoyRowContent, so these rows use
            // DecoyDetailRow's label-over-value layout. The first argument is changed.
            DetailRowContent(0, 1, "Name", item.name).invoke(currentComposer, 0)
            DetailRowContent(0, 1, "Type", item.type.displayName).invoke(currentComposer, 0)
            DetailRowContent(0, 1, "Size", "${item.sizeInKb} KB").invoke(currentComposer, 0)
            DetailRowContent(0, 1, "Created", formatDecoyDate(item.createdAt)).invoke(currentComposer, 0)
            // path is the folder title captured when the item was opened from the list.
            DetailRowContent(0, 1, "Location", path).invoke(currentComposer, 0)
        }
    }
}

/**
 * The label in labelMedium sits over the value in bodyLarge, both left-aligned.
 */
@Composable
fun DecoyDetailRow(title: String, subtitle: String) {
    Column(horizontalAlignment = Alignment.Start) {
        Text(title, style = MaterialTheme.typography.labelMedium)
        Text(subtitle, style = MaterialTheme.typography.bodyLarge)
    }
}

// Restart entries of the composables above for callers holding the composer themselves.

fun decoyVaultHostContent(viewModel: DecoyVaultViewModel, onClose: () -> Unit, changed: Int, composer: Composer, force: Int): Any {
    // Wraps the composable in a lambda and calls it as a function of a composer and changed, so
    // Java callers holding a Composer can draw it. The lowest bit of changed is set before the
    // call.
    val content: @Composable () -> Unit = { DecoyVaultHost(viewModel, onClose) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed or 1)
    return Unit
}

/**
 * Same pattern as decoyVaultHostContent. DecoyVaultContent reaches this for any selector but 0.
 */
fun decoySettingsScreenContent(viewModel: DecoyVaultViewModel, onBack: () -> Unit, changed: Int, composer: Composer, force: Int): Any {
    val content: @Composable () -> Unit = { DecoySettingsScreen(viewModel, onBack) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed or 1)
    return Unit
}

/**
 * Same pattern, for the folder list with its back and settings actions.
 */
fun decoyVaultScreenContent(
    viewModel: DecoyVaultViewModel, onBack: () -> Unit, onOpenSettings: () -> Unit, changed: Int, composer: Composer, force: Int
): Any {
    val content: @Composable () -> Unit = { DecoyVaultScreen(viewModel, onBack, onOpenSettings) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed or 1)
    return Unit
}

/**
 * Same pattern, for one item's detail page.
 */
fun fakeItemDetailContent(item: FakeItem, path: String, onBack: () -> Unit, changed: Int, composer: Composer, force: Int): Any {
    val content: @Composable () -> Unit = { FakeItemDetailScreen(item, path, onBack) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed or 1)
    return Unit
}

fun fakeItemRowContent(item: FakeItem, onClick: () -> Unit, onMore: (FakeItem) -> Unit, changed: Int, composer: Composer, force: Int): Any {
    val content: @Composable () -> Unit = { FakeItemRow(item, onClick, onMore) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed or 1)
    return Unit
}

fun renameFakeItemDialogContent(
    item: FakeItem, onDismiss: () -> Unit, onConfirm: (FakeItem, String) -> Unit, changed: Int, composer: Composer, force: Int
): Any {
    val content: @Composable () -> Unit = { RenameFakeItemDialog(item, onDismiss, onConfirm) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed or 1)
    return Unit
}

/**
 * DetailRowContent reaches this for any selector but 0.
 */
fun decoyRowContent(title: String, subtitle: String, changed: Int, composer: Composer, force: Int): Any {
    val content: @Composable () -> Unit = { DecoyDetailRow(title, subtitle) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed or 1)
    return Unit
}

/**
 * Same pattern, drawing DecoyDialog around the given slot.
 */
fun renderDecoyDialog(onDismiss: () -> Unit, slot: @Composable () -> Unit, changed: Int, composer: Composer, force: Int): Any {
    val content: @Composable () -> Unit = { DecoyDialog(onDismiss, slot) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed or 1)
    return Unit
}

// State handlers of the decoy screens.

fun renameFakeItem(viewModel: DecoyVaultViewModel, context: Context, itemToRename: MutableState<FakeItem?>, item: FakeItem, newName: String): Any {
    // Renames through the view model first, then clears the slot, which closes the rename dialog.
    viewModel.renameItem(context, item, newName)
    itemToRename.value = null
    return Unit
}

/**
 * Adds the item with the name and type exactly as given, then hides the add dialog.
 */
fun addFakeItem(viewModel: DecoyVaultViewModel, context: Context, showAddDialog: MutableState<Boolean>, name: String, type: FakeItemType): Any {
    viewModel.addItem(context, name, type)
    showAddDialog.value = false
    return Unit
}

/**
 * Back: a details or settings screen returns to the list; the list climbs one folder or, at the
 * root, closes the vault.
 */
fun navigateDecoyBack(viewModel: DecoyVaultViewModel, onClose: () -> Unit, screen: MutableState<DecoyScreen>): Any {
    // Settings and every ItemDetails differ from the ItemList object, so both return to the list.
    // Only on the list does back reach the view model, which receives onClose for the root.
    if (screen.value != DecoyScreen.ItemList) {
        screen.value = DecoyScreen.ItemList
    } else {
        viewModel.navigateBack(onClose)
    }
    return Unit
}

/**
 * Each setter writes one dialog state. Writing false or null removes the matching dialog on the
 * next recomposition.
 */
fun dismissAddItemDialog(showAddDialog: MutableState<Boolean>): Any {
    showAddDialog.value = false
    return Unit
}

fun dismissPasswordDialog(showPasswordDialog: MutableState<Boolean>): Any {
    showPasswordDialog.value = false
    return Unit
}

fun closeItemTypeMenu(expanded: MutableState<Boolean>): Any {
    expanded.value = false
    return Unit
}

fun clearSelectedItem(selectedItem: MutableState<FakeItem?>): Any {
    selectedItem.value = null
    return Unit
}

fun clearItemToRename(itemToRename: MutableState<FakeItem?>): Any {
    itemToRename.value = null
    return Unit
}

fun clearItemToDelete(itemToDelete: MutableState<FakeItem?>): Any {
    itemToDelete.value = null
    return Unit
}

/**
 * A non-null value makes the options sheet appear for that item.
 */
fun setSelectedItem(selectedItem: MutableState<FakeItem?>, item: FakeItem): Any {
    selectedItem.value = item
    return Unit
}

/**
 * A non-null value shows the delete confirmation for that item.
 */
fun setItemToDelete(itemToDelete: MutableState<FakeItem?>, item: FakeItem): Any {
    itemToDelete.value = item
    return Unit
}

object AddFakeItemDialogCallbacks {
    @JvmStatic
    fun setNameText(name: MutableState<String>, text: String): Any {
        name.value = text
        return Unit
    }

    @JvmStatic
    fun toggleExpanded(expanded: MutableState<Boolean>, isExpanded: Boolean): Any {
        // Stores whatever value the menu box reports, which opens or closes the type menu.
        expanded.value = isExpanded
        return Unit
    }
}

object FakeItemTypeMenuCallbacks {
    // Picking a type also closes the dropdown.
    @JvmStatic
    fun selectItemType(type: FakeItemType, selectedType: MutableState<FakeItemType>, expanded: MutableState<Boolean>): Any {
        // Sets the type first, then closes the menu, both within the same click.
        selectedType.value = type
        expanded.value = false
        return Unit
    }
}

object RenameFakeItemDialogCallbacks {
    @JvmStatic
    fun setNewName(newName: MutableState<String>, text: String): Any {
        newName.value = text
        return Unit
    }

    // As the dialog's Rename button: a blank name is never passed on.
    @JvmStatic
    fun confirmRename(onConfirm: (FakeItem, String) -> Unit, item: FakeItem, newName: MutableState<String>): Any {
        // "" and "   " call nothing, and this function never clears any dialog state itself.
        if (!newName.value.isBlank()) {
            onConfirm(item, newName.value)
        }
        return Unit
    }
}

object DecoyVaultActivityCallbacks {
    @JvmStatic
    fun finishActivity(activity: DecoyVaultActivity): Any {
        // Ends the activity that hosts the decoy vault.
        activity.finish()
        return Unit
    }
}

/**
 * The match deleteItem removes by: the same id, whatever the name now is. (Its first-commit holder
 * name, DecoyVaultViewModel$deleteItem$1, is the class of deleteItem's coroutine.)
 */
fun sameFakeItemId(item: FakeItem, other: FakeItem): Boolean = other.id == item.id
