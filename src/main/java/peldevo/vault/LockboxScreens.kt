/*
 * Composes the lockbox list, the add and content screens, the rename, change-lock, delete and
 * password dialogs, and the app lock screen. Each screen keeps its form values and dialog flags in
 * remembered MutableState and reads MainViewModel flows through collectAsState. Clicks go to view
 * model methods or to the navigation callbacks the caller passes in. Fixed labels and icons come
 * from MainActivityComposables and are turned into slots by block and rowBlock. Larger parts, such
 * as MainScreenContent or LockboxItemCard, are content objects called with the current composer.
 * The unchecked-cast suppression covers casting action objects like StateSetter to function types.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.lifecycle.asFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.activity.result.PickVisualMediaRequest
import android.content.ClipboardManager
import android.content.Context
import app.vault.ActivityCallback
import app.vault.PickerLaunchAction
import app.vault.StateCallbackAction
import app.vault.LockDialogAction
import app.vault.StateSetter
import app.vault.SelectProtectionAction
import app.vault.Screen
import app.vault.SwitchingComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import peldevo.vault.data.Lockbox
import peldevo.vault.data.ProtectionType
import peldevo.vault.ui.viewmodel.MainViewModel
import peldevo.vault.ui.viewmodel.UiEvent
import peldevo.vault.ui.viewmodel.attemptPasswordUnlock
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

// The screens and dialogs of the lockbox jobs and the app lock screen, built from the first
// commit's content classes, routers and singleton blocks.

private val singletons = MainActivityComposables

/** A block of the singletons in a plain composable slot. */
private fun ComposableLambda.block(): @Composable () -> Unit = asComposable()

/** A block of the singletons in a button's RowScope content slot. */
private fun ComposableLambda.rowBlock(): @Composable RowScope.() -> Unit = asComposable()

/** The content types AddLockboxScreen offers; a file and a picture share the selected Uri. */
private val contentTypes = listOf("Text Note", "File", "Picture")

/** The protection methods AddLockboxScreen offers, by label. */
private val protectionTypes = linkedMapOf(
    "Password" to ProtectionType.PASSWORD,
    "Delay" to ProtectionType.DELAY,
    "None" to ProtectionType.NONE
)

/**
 * The lockbox list: the top bar with search, tools and settings, the add button, the rows, and the
 * password dialog of a PASSWORD lockbox that was tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(
    viewModel: MainViewModel,
    onNavigateTo: (Screen) -> Unit,
    onRenameClick: (Lockbox) -> Unit,
    onDeleteClick: (Lockbox) -> Unit
) {
    // remember keeps one flow from the LiveData across recompositions, so collectAsState does not
    // resubscribe each time. Until the first value arrives, lockboxes is null and
    // MainScreenContent receives null.
    val lockboxes by remember { viewModel.lockboxes.asFlow() }.collectAsState(null)
    // collectAsState without an initial value exists only for StateFlow, so the current query is
    // there from the first composition and goes to both the top bar and the list.
    val searchQuery by viewModel.searchQuery.collectAsState()
    // Same pattern as the list. Any non-null value shows PasswordUnlockDialog at the end of this
    // function, and clearSelectedForPasswordUnlock is what removes it.
    val selectedForPasswordUnlock by remember { viewModel.selectedForPasswordUnlock.asFlow() }.collectAsState(null)
    // Drives the title content, the back handler and the focus effect. It starts hidden each time
    // MainScreen enters composition.
    val isSearchVisible = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // One lambda feeds both the back handler and the top bar, so typing and clearing both reach
    // onSearchQueryChange on the view model.
    val onSearchQueryChange: (String) -> Unit = { viewModel.onSearchQueryChange(it) }

    // Back closes an open search field first, clearing its query.
    BackHandler(enabled = isSearchVisible.value) {
        // The handler is enabled only while search shows, so with search hidden a back press
        // passes to the next enabled handler or to the activity.
        StateCallbackAction(onSearchQueryChange, isSearchVisible, 6).invoke()
    }
    // Keyed on the flag, so the effect restarts on every change. It requests focus only when
    // search turns visible, so the requester handed to MainTopAppBarContent gets focus each time
    // search opens; hiding does nothing.
    LaunchedEffect(isSearchVisible.value) {
        if (isSearchVisible.value) focusRequester.requestFocus()
    }

    // Tools and settings are reached only through the top bar actions, which wrap onNavigateTo
    // with Screen.Tools and Screen.Settings. The add button only calls handleAddClick.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { MainScreenTitleContent(isSearchVisible).invoke(currentComposer, 0) },
                actions = {
                    MainTopAppBarContent(
                        focusRequester,
                        searchQuery,
                        onSearchQueryChange,
                        { onNavigateTo(Screen.Tools) },
                        { onNavigateTo(Screen.Settings) },
                        isSearchVisible
                    ).invoke(this, currentComposer, 0)
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { viewModel.handleAddClick() }, content = singletons.addLockboxFabIcon.block())
        }
    ) { padding ->
        MainScreenContent(
            lockboxes,
            { viewModel.handleLockboxClick(it) },
            { viewModel.togglePin(it) },
            onRenameClick,
            { viewModel.cancelUnlockDelay(it) },
            onDeleteClick,
            searchQuery
        ).invoke(padding)
    }

    // The scope is bound to MainScreen's composition, so an unlock attempt still running when the
    // screen leaves composition is cancelled.
    val scope = rememberCoroutineScope()
    selectedForPasswordUnlock?.let { lockbox ->
        // A wrong password keeps the dialog open; a right one clears the selection and opens.
        PasswordUnlockDialog(
            lockbox,
            onDismiss = { viewModel.clearSelectedForPasswordUnlock() },
            onUnlock = { password -> scope.launch { viewModel.attemptPasswordUnlock(lockbox, password) } }
        )
    }
}

/** One row of the list: a clickable card around LockboxItemCard, with the row's menu state. */
@Composable
fun LockboxItem(
    lockbox: Lockbox,
    onClick: () -> Unit,
    onPinClick: () -> Unit,
    onRenameClick: () -> Unit,
    onCancelDelay: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // Each row owns its menu flag, which starts closed. It goes to LockboxItemCard with every
    // callback and is lost whenever the row leaves composition.
    val menuExpanded = remember { mutableStateOf(false) }
    Card(
        onClick = ActivityCallback(1, onClick) as () -> Unit,
        modifier = Modifier.fillMaxWidth()
    ) {
        // onClick reaches the card wrapped in ActivityCallback with 1, and also reaches
        // LockboxItemCard unwrapped, so the card body can call it too.
        LockboxItemCard(onPinClick, lockbox, onClick, onCancelDelay, menuExpanded, onRenameClick, onDeleteClick)
            .invoke(this, currentComposer, 0)
    }
}

/**
 * Accessors for a row's menu flag held as MutableState. A write through setLockboxMenuExpanded
 * schedules recomposition wherever value is read.
 */
internal fun isLockboxMenuExpanded(menuExpanded: MutableState<Boolean>): Boolean = menuExpanded.value

internal fun setLockboxMenuExpanded(menuExpanded: MutableState<Boolean>, expanded: Boolean) {
    menuExpanded.value = expanded
}

/**
 * The running delay of a row, counted down once a second from the remaining time the row computed
 * when it was composed; it stops at zero.
 */
internal fun LockboxItemDelayEffect(
    delayMillis: MutableState<Long>,
    completion: Continuation<Unit>?
): suspend CoroutineScope.() -> Unit = {
    while (LockboxItemCard.lockboxItemDelayRemaining(delayMillis) > 0) {
        // The wait comes before each decrement, so 2500 reads 1500 after one second, 500 after two
        // and 0 after three, when the loop test fails and the coroutine ends. The floor at zero
        // keeps a sub-second rest from going negative.
        delay(1000L)
        LockboxItemCard.setLockboxItemDelayRemaining(
            delayMillis,
            (LockboxItemCard.lockboxItemDelayRemaining(delayMillis) - 1000L).coerceAtLeast(0L)
        )
    }
}

/**
 * The countdown of a row whose delay runs: the time left and Cancel, or Open once it has run.
 * Called with the composer by LockboxItemCard.
 */
internal fun DelayCountdown(
    millisRemaining: Long,
    onClick: () -> Unit,
    onCancelDelay: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // The Row is built as a local composable lambda and run once, at the end, with the composer
    // the caller passed and a changed value of 1.
    val content: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A positive remaining time shows the countdown, with Cancel wired to onCancelDelay.
            // Zero or less switches the row to Ready to open, with Open calling onClick.
            if (millisRemaining > 0) {
                // Example: 3,723,000 ms left shows Unlocks in 01:02:03.
                Text(
                    "Unlocks in ${formatDurationForLockScreen(millisRemaining)}",
                    style = MaterialTheme.typography.titleMedium
                )
                OutlinedButton(onClick = onCancelDelay, content = singletons.delayCountdownCancelLabel.rowBlock())
            } else {
                Text("Ready to open", style = MaterialTheme.typography.titleMedium)
                Button(onClick = onClick, content = singletons.delayCountdownOpenLabel.rowBlock())
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/** Remaining time as "hh:mm:ss", with the days in front when there are any. */
internal fun formatDurationForLockScreen(millis: Long): String {
    // Example: 90,061,000 ms is 90,061 seconds. That gives 1 day, then 3,661 seconds left give 1
    // hour, 61 seconds past the hour give 1 minute, and 1 second remains, so the result is 1d
    // 01:01:01. Anything under 1000 ms rounds down to 00:00:00.
    val totalSeconds = millis / 1000
    val days = totalSeconds / 86400
    // Hours come from the remainder after whole days, so they stay in 0 to 23. Minutes use the
    // remainder of an hour, which works because a day is a whole number of hours.
    val hours = (totalSeconds % 86400) / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    val time = String.format("%02d:%02d:%02d", hours, minutes, seconds)
    // Days have no padding or upper limit, so 12 days read 12d 00:00:00.
    return if (days > 0) "${days}d $time" else time
}

/**
 * The add screen: a content type (text note, file or picture), a name and a protection method;
 * Save hands them to the view model, which encrypts the content and adds the row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddLockboxScreen(viewModel: MainViewModel, onNavigateBack: () -> Unit) {
    // Drives enabled on Save and SaveButtonContent, so Save cannot be clicked while the view model
    // is still saving.
    val isSaving by viewModel.isSavingLockbox.collectAsState()
    val name = remember { mutableStateOf("") }
    // Starts on Text Note. The when below compares against literal strings, which must stay equal
    // to the entries of contentTypes.
    val contentType = remember { mutableStateOf(contentTypes[0]) }
    val contentMenuExpanded = remember { mutableStateOf(false) }
    // Shared by the File and Picture choices, so a Uri picked under one stays selected after
    // switching to the other.
    val selectedFileUri = remember { mutableStateOf<Uri?>(null) }
    val textContent = remember { mutableStateOf("") }
    // Nullable, and Save turns null into NONE; the fields below show nothing for it.
    val protectionType = remember { mutableStateOf<ProtectionType?>(ProtectionType.PASSWORD) }
    val protectionMenuExpanded = remember { mutableStateOf(false) }
    // The same state backs the PASSWORD field and the optional password under DELAY, so text typed
    // under one method is still there after switching to the other.
    val password = remember { mutableStateOf("") }
    // Kept as raw text. Reading it as a delay is left to the view model, which refuses what it
    // cannot read.
    val delayValue = remember { mutableStateOf("") }

    // Both launchers are registered on every composition, not only when their branch shows. A
    // cancelled pick returns null and leaves the earlier Uri in place.
    val contentPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) selectedFileUri.value = uri
    }
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) selectedFileUri.value = uri
    }

    // Back, the top bar icon and Cancel all call onNavigateBack without saving. Everything typed
    // lives only in this composition and is lost.
    BackHandler(onBack = onNavigateBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = singletons.addLockboxTitle.block(),
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, content = singletons.addLockboxBackIcon.block())
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            OutlinedTextField(
                value = name.value,
                onValueChange = StateSetter(13, name) as (String) -> Unit,
                label = singletons.addLockboxNameLabel.block(),
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            // Called directly as a composable in the column rather than passed to a slot.
            singletons.addLockboxContentTypeLabel.block().invoke()
            ExposedDropdownMenuBox(
                expanded = contentMenuExpanded.value,
                onExpandedChange = StateSetter(12, contentMenuExpanded) as (Boolean) -> Unit
            ) {
                ContentTypeDropdown(contentType, contentMenuExpanded, contentTypes, selectedFileUri, textContent)
                    .invoke(this)
            }
            // Any value other than Text Note or File falls to the last branch, which is how
            // Picture is handled.
            when (contentType.value) {
                "Text Note" -> OutlinedTextField(
                    value = textContent.value,
                    onValueChange = StateSetter(16, textContent) as (String) -> Unit,
                    label = singletons.addLockboxNoteLabel.block(),
                    modifier = Modifier.fillMaxWidth().height(160.dp)
                )
                "File" -> Button(
                    onClick = PickerLaunchAction(contentPicker, 0) as () -> Unit,
                    modifier = Modifier.fillMaxWidth(),
                    content = AddLockboxFileButtonContent(selectedFileUri)
                )
                else -> Button(
                    onClick = PickerLaunchAction(photoPicker, 1) as () -> Unit,
                    modifier = Modifier.fillMaxWidth(),
                    content = AddLockboxPictureButtonContent(selectedFileUri)
                )
            }
            singletons.addLockboxProtectionLabel.block().invoke()
            ExposedDropdownMenuBox(
                expanded = protectionMenuExpanded.value,
                onExpandedChange = StateSetter(14, protectionMenuExpanded) as (Boolean) -> Unit
            ) {
                ProtectionTypeDropdown(protectionTypes, protectionType, protectionMenuExpanded).invoke(this)
            }
            // The else branch covers both NONE and a null choice, and shows no field.
            when (protectionType.value) {
                ProtectionType.PASSWORD -> OutlinedTextField(
                    value = password.value,
                    onValueChange = StateSetter(15, password) as (String) -> Unit,
                    label = singletons.addLockboxPasswordLabel.block(),
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                ProtectionType.DELAY -> {
                    OutlinedTextField(
                        value = delayValue.value,
                        onValueChange = { delayValue.value = it },
                        label = singletons.addLockboxDelayLabel.block(),
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = password.value,
                        onValueChange = StateSetter(15, password) as (String) -> Unit,
                        label = singletons.addLockboxOptionalPasswordLabel.block(),
                        supportingText = singletons.addLockboxPasswordHint.block(),
                        visualTransformation = PasswordVisualTransformation(),
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                else -> {}
            }
            // spacedBy with Alignment.End puts Cancel and Save at the right edge with 12 dp
            // between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End)
            ) {
                OutlinedButton(onClick = onNavigateBack, content = singletons.addLockboxCancelLabel.rowBlock())
                // Every value is read at click time. For example, File with name Notes, type DELAY
                // and delay text 10 sends the file Uri, null text and false for picture.
                Button(
                    onClick = {
                        saveLockbox(
                            viewModel, name.value, protectionType.value ?: ProtectionType.NONE, delayValue.value, password.value,
                            contentType.value, selectedFileUri.value, textContent.value
                        )
                    },
                    enabled = !isSaving
                ) {
                    SaveButtonContent(isSaving).invoke(this)
                }
            }
        }
    }
}

/**
 * Save of the add screen. A blank name is refused here, with the message the rename uses; the view
 * model refuses a duplicate name, an empty password, a delay it cannot read and missing content.
 */
private fun saveLockbox(
    viewModel: MainViewModel,
    name: String,
    protectionType: ProtectionType,
    delayValue: String,
    password: String,
    contentType: String,
    fileUri: Uri?,
    textContent: String
) {
    // Blank is tested before trimming, so a name of only spaces is refused, while a padded Notes
    // passes and is stored as Notes.
    if (name.isBlank()) {
        viewModel.emitEvent(UiEvent.ShowToast("Name cannot be empty."))
        return
    }
    // A text note sends the note and a null Uri; File and Picture send the Uri and null text. So a
    // Uri picked before switching to Text Note, or a note typed before switching to File, is
    // dropped here. The last argument is true only for Picture.
    val isTextNote = contentType == contentTypes[0]
    viewModel.addLockbox(
        name.trim(),
        protectionType,
        delayValue,
        password,
        if (isTextNote) null else fileUri,
        if (isTextNote) textContent else null,
        contentType == contentTypes[2]
    )
}

/** The password dialog of a PASSWORD lockbox (and of a DELAY lockbox that also has a password). */
@Composable
fun PasswordUnlockDialog(lockbox: Lockbox, onDismiss: () -> Unit, onUnlock: (String) -> Unit) {
    // Keyed on the lockbox id, so opening the dialog for another lockbox starts with an empty
    // field, while recompositions for the same one keep what was typed.
    val password = remember(lockbox.id) { mutableStateOf("") }
    // Back or a tap outside calls onDismiss. In MainScreen that clears the selection, which
    // removes this dialog.
    Dialog(onDismissRequest = onDismiss) {
        Card {
            PasswordUnlockDialogContent("Unlock '${lockbox.name}'", password, onDismiss, onUnlock).invoke(this)
        }
    }
}

/**
 * An opened lockbox: its content (image, video, text card or download prompt) and the relock,
 * change-lock and delete buttons, with back to the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentScreen(
    content: Screen.Content,
    viewModel: MainViewModel,
    onNavigateBack: () -> Unit,
    onDeleteClick: (Lockbox) -> Unit
) {
    val context = LocalContext.current
    // remember fetches the system service once for this screen's composition, and the as-cast
    // throws if the service is not a ClipboardManager. The manager and the context go to
    // ContentScreenBody.
    val clipboardManager = remember { context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }
    // Opened by the change-lock callback given to the body, and cleared by either dialog callback
    // before anything else runs.
    val showChangeLock = remember { mutableStateOf(false) }
    val lockbox = content.lockbox

    BackHandler(onBack = onNavigateBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(lockbox.name) },
                navigationIcon = { ContentScreenBackButton(onNavigateBack).invoke(currentComposer, 0) }
            )
        }
    ) { padding ->
        ContentScreenBody(
            content.decryptedContent,
            { viewModel.downloadFile(context, it) },
            content,
            lockbox,
            {
                // The view model relocks first, then the screen leaves, both on the same click.
                viewModel.relock(lockbox)
                onNavigateBack()
            },
            { showChangeLock.value = true },
            { onDeleteClick(lockbox) },
            context,
            clipboardManager
        ).invoke(padding, currentComposer, 0)
    }

    if (showChangeLock.value) {
        val onDismiss: () -> Unit = { showChangeLock.value = false }
        // The flag is cleared before changeLock runs, so the dialog leaves composition and its
        // remembered states start over the next time it opens.
        val onConfirm: (ProtectionType, String, String) -> Unit = { type, delayValue, password ->
            showChangeLock.value = false
            viewModel.changeLock(lockbox, type, delayValue, password)
        }
        // SwitchingComposable gets the content, both callbacks and two numbers, with onConfirm
        // passed as a plain Function.
        SwitchingComposable(content, onDismiss, onConfirm as kotlin.Function<*>, 0, 9).invoke(currentComposer, 0)
    }
}

/** The rename dialog of a row: RenameDialogCardContent in a card. */
@Composable
fun RenameDialog(lockbox: Lockbox, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // Starts from the current name and is keyed on the id, so each lockbox opens the dialog with
    // its own name.
    val newName = remember(lockbox.id) { mutableStateOf(lockbox.name) }
    Dialog(onDismissRequest = onDismiss) {
        Card {
            RenameDialogCardContent(lockbox, newName, onDismiss, onConfirm).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The change-lock dialog: a new protection method with its password, delay or optional password.
 * Confirm passes the method, the delay and the password on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeLockDialog(
    content: Screen.Content,
    onDismiss: () -> Unit,
    onConfirm: (ProtectionType, String, String) -> Unit
) {
    // Starts from the lockbox's current method, while delay and password start empty. These states
    // last only as long as the dialog stays in composition.
    val newProtectionType = remember { mutableStateOf(content.lockbox.protectionType) }
    val newDelay = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val menuExpanded = remember { mutableStateOf(false) }
    // LockDialogAction receives onConfirm and all three states, including a delay or password left
    // over from a method that is no longer selected.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = LockDialogAction(onConfirm, newProtectionType, newDelay, newPassword, 2) as () -> Unit,
                content = singletons.changeLockConfirmLabel.rowBlock()
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = singletons.changeLockCancelLabel.rowBlock())
        },
        title = { Text("Change Lock for '${content.lockbox.name}'") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                ExposedDropdownMenuBox(
                    expanded = menuExpanded.value,
                    onExpandedChange = StateSetter(20, menuExpanded) as (Boolean) -> Unit
                ) {
                    // The label is looked up from the chosen type. first throws
                    // NoSuchElementException if that type is not one of the three in
                    // protectionTypes.
                    TextField(
                        value = protectionTypes.entries.first { it.value == newProtectionType.value }.key,
                        onValueChange = {},
                        readOnly = true,
                        label = singletons.changeLockMethodLabel.block(),
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = menuExpanded.value) },
                        modifier = Modifier.menuAnchor().fillMaxWidth()
                    )
                    ExposedDropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = { menuExpanded.value = false }
                    ) {
                        // protectionTypes is a LinkedHashMap, so the items appear in insertion
                        // order: Password, Delay, None.
                        for ((label, type) in protectionTypes) {
                            DropdownMenuItem(
                                text = { Text(label) },
                                onClick = SelectProtectionAction(type, newProtectionType, menuExpanded, 1) as () -> Unit
                            )
                        }
                    }
                }
                // Switching method keeps the text of hidden fields, and NONE shows none of them.
                when (newProtectionType.value) {
                    ProtectionType.PASSWORD -> OutlinedTextField(
                        value = newPassword.value,
                        onValueChange = StateSetter(21, newPassword) as (String) -> Unit,
                        label = singletons.changeLockPasswordLabel.block(),
                        visualTransformation = PasswordVisualTransformation(),
                        singleLine = true
                    )
                    ProtectionType.DELAY -> {
                        // Delay and the optional password write to the same states as the PASSWORD
                        // case, so switching between PASSWORD and DELAY keeps the password.
                        OutlinedTextField(
                            value = newDelay.value,
                            onValueChange = StateSetter(22, newDelay) as (String) -> Unit,
                            label = singletons.changeLockDelayLabel.block(),
                            singleLine = true
                        )
                        OutlinedTextField(
                            value = newPassword.value,
                            onValueChange = StateSetter(23, newPassword) as (String) -> Unit,
                            label = singletons.changeLockOptionalPasswordLabel.block(),
                            visualTransformation = PasswordVisualTransformation(),
                            singleLine = true
                        )
                    }
                    ProtectionType.NONE -> {}
                }
            }
        }
    )
}

/** Asks before a lockbox is deleted; [onConfirm] deletes it. */
@Composable
fun DeleteLockboxDialog(lockbox: Lockbox, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Confirm only calls onConfirm. Hiding the dialog is left to the caller's state.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm, content = singletons.deleteLockboxConfirmLabel.rowBlock()) },
        dismissButton = { TextButton(onClick = onDismiss, content = singletons.deleteLockboxCancelLabel.rowBlock()) },
        title = singletons.deleteLockboxTitle.block(),
        text = { Text("'${lockbox.name}' and its content will be deleted. This cannot be undone.") }
    )
}

/** The password of a DELAY lockbox whose delay has run and which also has a password. */
@Composable
fun DelayPasswordDialog(lockbox: Lockbox, onDismiss: () -> Unit, onUnlock: (String) -> Unit) {
    // Keyed on the id like PasswordUnlockDialog, so each lockbox starts with an empty field.
    val password = remember(lockbox.id) { mutableStateOf("") }
    // Unlock hands the typed password to onUnlock and leaves the dialog open; the caller decides
    // when it goes.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onUnlock(password.value) }, content = singletons.delayPasswordUnlockLabel.rowBlock())
        },
        dismissButton = { TextButton(onClick = onDismiss, content = singletons.delayPasswordCancelLabel.rowBlock()) },
        title = { Text("Unlock '${lockbox.name}'") },
        text = {
            OutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it },
                label = { Text("Password") },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true
            )
        }
    )
}

/** The title of the lock screen's top bar ([mainTopAppBar]). */
internal val topAppBarTitle: @Composable () -> Unit = { Text("Tessaly Locker") }

/**
 * The app lock screen: the app password, "Forgot Password?" with the app-lock delay and its
 * countdown, and the device unlock when it is on.
 */
@Composable
fun AppLockScreen(viewModel: MainViewModel, onDeviceUnlock: () -> Unit) {
    // All five values come from view model StateFlows and recompose the screen when they change.
    val isDeviceUnlockEnabled by viewModel.isDeviceUnlockEnabled.collectAsState()
    val isAppLockEnabled by viewModel.isAppLockEnabled.collectAsState()
    val isAppLockDelayEnabled by viewModel.isAppLockDelayEnabled.collectAsState()
    val appLockDelayDuration by viewModel.appLockDelayDuration.collectAsState()
    val appLockDelayStartTime by viewModel.appLockDelayStartTime.collectAsState()
    val password = remember { mutableStateOf("") }
    // Read only at first composition. With device unlock on, the screen opens on the device unlock
    // button, and a later change of that flag does not reset this state.
    val showPasswordEntry = remember { mutableStateOf(!isDeviceUnlockEnabled) }
    // Written by runLockCountdown while a delay runs, and shown under Unlocking in.
    val timeString = remember { mutableStateOf("") }

    // A local copy is needed because a delegated property cannot be smart-cast to non-null.
    val delayStartTime = appLockDelayStartTime
    if (delayStartTime != null) {
        // Keyed on the start time only. A new start restarts the countdown, and a null start
        // removes the effect and cancels it. A change of appLockDelayDuration alone does not
        // restart it.
        LaunchedEffect(delayStartTime) {
            runLockCountdown(appLockDelayDuration, delayStartTime, timeString) { viewModel.finishAppLockDelay() }
        }
    }

    Scaffold(topBar = mainTopAppBar) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("The app is locked", style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
            Spacer(Modifier.height(24.dp))
            // A running delay takes precedence over both other states. Otherwise showPasswordEntry
            // picks between the device unlock button and the password form.
            if (delayStartTime != null) {
                Text("Unlocking in", style = MaterialTheme.typography.bodyLarge)
                Text(timeString.value, style = MaterialTheme.typography.headlineMedium)
                Spacer(Modifier.height(16.dp))
                OutlinedButton(onClick = { viewModel.cancelAppLockDelay() }, content = singletons.cancelAppLockDelayLabel.rowBlock())
            } else if (!showPasswordEntry.value) {
                IconButton(onClick = onDeviceUnlock, content = singletons.biometricUnlockIcon.block())
                // Without app lock, this branch offers no way to the password form.
                if (isAppLockEnabled) {
                    TextButton(
                        onClick = { showPasswordEntry.value = true },
                        content = singletons.enterPasswordInsteadLabel.rowBlock()
                    )
                }
            } else {
                OutlinedTextField(
                    value = password.value,
                    onValueChange = StateSetter(17, password) as (String) -> Unit,
                    label = singletons.appLockPasswordLabel.block(),
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(16.dp))
                // StateCallbackAction is given the password state and a lambda that hands a string
                // to checkAppLockPassword. The field is not cleared here.
                Button(
                    onClick = StateCallbackAction({ entered: String -> viewModel.checkAppLockPassword(entered) }, password, 1)
                        as () -> Unit,
                    modifier = Modifier.fillMaxWidth(),
                    content = singletons.appLockUnlockLabel.rowBlock()
                )
                if (isAppLockDelayEnabled) {
                    // Shown only when the delay is enabled. Once startAppLockDelay leads to a
                    // non-null start time, the countdown branch replaces this form.
                    TextButton(onClick = { viewModel.startAppLockDelay() }, content = singletons.forgotPasswordLabel.rowBlock())
                }
                // Keeps device unlock reachable from the password form when it is enabled.
                if (isDeviceUnlockEnabled) {
                    IconButton(onClick = onDeviceUnlock, content = singletons.biometricUnlockIcon.block())
                }
            }
        }
    }
}
