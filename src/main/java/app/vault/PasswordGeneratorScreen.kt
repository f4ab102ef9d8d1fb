@file:JvmName("PasswordGeneratorActivityKt")

package app.vault

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import peldevo.vault.PasswordGeneratorComposables
import peldevo.vault.GeneratorTabCardContent
import peldevo.vault.PasswordGeneratorTabsContent
import peldevo.vault.SavePasswordDialogContent
import peldevo.vault.SavedPasswordsDeleteConfirmContent
import peldevo.vault.SavedPasswordsDismissContent
import peldevo.vault.data.SavedPassword
import java.security.SecureRandom

private const val UPPERCASE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
private const val LOWERCASE_CHARS = "abcdefghijklmnopqrstuvwxyz"
private const val NUMBER_CHARS = "0123456789"
private const val SYMBOL_CHARS = "!@#$%^&*()-_=+[]{};:,.<>?/"

/**
 * Draws each character on its own from the union of the chosen sets. With no set chosen the
 * result is empty.
 */
fun generatePassword(length: Int, uppercase: Boolean, lowercase: Boolean, numbers: Boolean, symbols: Boolean): String {
    val chars = buildString {
        if (uppercase) append(UPPERCASE_CHARS)
        if (lowercase) append(LOWERCASE_CHARS)
        if (numbers) append(NUMBER_CHARS)
        if (symbols) append(SYMBOL_CHARS)
    }
    if (chars.isEmpty()) return ""
    val random = SecureRandom()
    return (1..length).map { chars[random.nextInt(chars.length)] }.joinToString("")
}

// Puts the text on the clipboard as plain text; the toast never shows the password itself.
fun copyPasswordToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("Password", text))
    Toast.makeText(context, "Password copied to clipboard", Toast.LENGTH_SHORT).show()
}

/**
 * Two tabs: the generator and the list of saved passwords. The generator settings live here, so
 * switching tabs keeps them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordGeneratorScreen(viewModel: PasswordGeneratorViewModel, onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val selectedTabIndex = remember { mutableStateOf(0) }
    val lengthState = remember { mutableStateOf(16) }
    val uppercaseState = remember { mutableStateOf(true) }
    val lowercaseState = remember { mutableStateOf(true) }
    val numbersState = remember { mutableStateOf(true) }
    val symbolsState = remember { mutableStateOf(true) }
    val generatedPassword = remember {
        mutableStateOf(generatePassword(lengthState.value, uppercaseState.value, lowercaseState.value, numbersState.value, symbolsState.value))
    }
    val showSaveDialog = remember { mutableStateOf(false) }
    val savedPasswords = viewModel.savedPasswords.collectAsState()
    val showPasswordValue = remember { mutableStateOf<Int?>(null) }
    val passwordToDelete = remember { mutableStateOf<SavedPassword?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = PasswordGeneratorComposables.title,
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, content = PasswordGeneratorComposables.backIcon)
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            TabRow(selectedTabIndex = selectedTabIndex.value) {
                PasswordGeneratorTabsContent(listOf("Generator", "Saved"), selectedTabIndex)
            }
            if (selectedTabIndex.value == 0) {
                GeneratorTab(
                    generatedPassword = generatedPassword.value,
                    onGenerate = {
                        generatedPassword.value = generatePassword(lengthState.value, uppercaseState.value, lowercaseState.value, numbersState.value, symbolsState.value)
                    },
                    onCopy = { copyPasswordToClipboard(context, generatedPassword.value) },
                    onSave = ScreenStateAction(18, showSaveDialog) as () -> Unit,
                    lengthState = lengthState,
                    uppercaseState = uppercaseState,
                    lowercaseState = lowercaseState,
                    numbersState = numbersState,
                    symbolsState = symbolsState
                )
            } else if (savedPasswords.value.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
                    Text("No saved passwords yet.", style = MaterialTheme.typography.bodyLarge)
                }
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // LazyListContent's case 2 takes a MutableState; the collected list is a read-only State.
                    populateSavedPasswordList(savedPasswords, viewModel, context, showPasswordValue, passwordToDelete, this)
                }
            }
        }
    }

    if (showSaveDialog.value) {
        SavePasswordDialog(
            onDismiss = ScreenStateAction(20, showSaveDialog) as () -> Unit,
            onConfirm = { title ->
                viewModel.savePassword(title, generatedPassword.value)
                dismissSaveDialog(showSaveDialog)
            }
        )
    }

    passwordToDelete.value?.let { savedPassword ->
        AlertDialog(
            onDismissRequest = ScreenStateAction(19, passwordToDelete) as () -> Unit,
            title = PasswordGeneratorComposables.deleteDialogTitle,
            text = { Text("Are you sure you want to delete '${savedPassword.title}'? This cannot be undone.") },
            confirmButton = { SavedPasswordsDeleteConfirmContent(viewModel, passwordToDelete).invoke() },
            dismissButton = { SavedPasswordsDismissContent(passwordToDelete).invoke() }
        )
    }
}

/**
 * The generated password on top, then its Copy and Save buttons, the length and character-set
 * card, and the button that draws a new password.
 */
@Composable
internal fun GeneratorTab(
    generatedPassword: String,
    onGenerate: () -> Unit,
    onCopy: () -> Unit,
    onSave: () -> Unit,
    lengthState: MutableState<Int>,
    uppercaseState: MutableState<Boolean>,
    lowercaseState: MutableState<Boolean>,
    numbersState: MutableState<Boolean>,
    symbolsState: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = generatedPassword,
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleMedium,
                fontFamily = FontFamily.Monospace
            )
        }
        // Nothing to copy or save while no character set is chosen.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(
                onClick = onCopy,
                enabled = generatedPassword.isNotEmpty(),
                content = PasswordGeneratorComposables.copyButtonContent
            )
            Button(
                onClick = onSave,
                enabled = generatedPassword.isNotEmpty(),
                content = PasswordGeneratorComposables.saveButtonContent
            )
        }
        Card(modifier = Modifier.fillMaxWidth()) {
            GeneratorTabCardContent(lengthState, uppercaseState, lowercaseState, numbersState, symbolsState)
        }
        Button(
            onClick = onGenerate,
            modifier = Modifier.fillMaxWidth().height(56.dp),
            content = PasswordGeneratorComposables.generateButtonContent
        )
    }
}

/**
 * The title and its error live only as long as the dialog is shown, so each opening starts empty.
 */
@Composable
internal fun SavePasswordDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    val title = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    Dialog(onDismissRequest = onDismiss) {
        Card { SavePasswordDialogContent(title, error, onDismiss, onConfirm).invoke(this) }
    }
}

/**
 * Restart entry of PasswordGeneratorScreen for a caller holding the composer itself.
 */
fun passwordGeneratorScreen(viewModel: PasswordGeneratorViewModel, onNavigateBack: () -> Unit, changed: Int, composer: Composer, force: Int): Any {
    val content: @Composable () -> Unit = { PasswordGeneratorScreen(viewModel, onNavigateBack) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed or 1)
    return Unit
}

/**
 * One card per saved password, keyed by its id.
 */
fun populateSavedPasswordList(
    savedPasswords: State<List<SavedPassword>>,
    viewModel: PasswordGeneratorViewModel,
    context: Context,
    showPasswordValue: MutableState<Int?>,
    passwordToDelete: MutableState<SavedPassword?>,
    scope: LazyListScope
): Any {
    val items = savedPasswords.value
    @Suppress("UNCHECKED_CAST")
    scope.items(
        count = items.size,
        key = SavedPasswordKey({ (it as SavedPassword).id }, items) as (Int) -> Any,
        contentType = SavedPasswordContentType({ null }, items)
    ) { index ->
        SavedPasswordItem(items, viewModel, context, showPasswordValue, passwordToDelete).invoke(this, index)
    }
    return Unit
}

fun openSaveDialog(showSaveDialog: MutableState<Boolean>): Any {
    showSaveDialog.value = true
    return Unit
}

fun dismissDeleteDialog(passwordToDelete: MutableState<SavedPassword?>): Any {
    passwordToDelete.value = null
    return Unit
}

fun dismissSaveDialog(showSaveDialog: MutableState<Boolean>): Any {
    showSaveDialog.value = false
    return Unit
}

object GeneratorTabCallbacks {
    // The slider reports a Float; the length is kept as the whole number below it.
    @JvmStatic
    fun setLength(lengthState: MutableState<Int>, length: Float): Any {
        lengthState.value = length.toInt()
        return Unit
    }

    @JvmStatic
    fun toggleUppercase(uppercaseState: MutableState<Boolean>, uppercase: Boolean): Any {
        uppercaseState.value = uppercase
        return Unit
    }

    @JvmStatic
    fun toggleLowercase(lowercaseState: MutableState<Boolean>, lowercase: Boolean): Any {
        lowercaseState.value = lowercase
        return Unit
    }

    @JvmStatic
    fun toggleNumbers(numbersState: MutableState<Boolean>, numbers: Boolean): Any {
        numbersState.value = numbers
        return Unit
    }

    @JvmStatic
    fun toggleSymbols(symbolsState: MutableState<Boolean>, symbols: Boolean): Any {
        symbolsState.value = symbols
        return Unit
    }
}

object SavePasswordDialogCallbacks {
    // A blank title stays in the dialog with its error; any other title is handed on untrimmed.
    @JvmStatic
    fun onConfirmClick(onConfirm: (String) -> Unit, title: MutableState<String>, error: MutableState<String?>): Any {
        if (title.value.isBlank()) {
            error.value = "Title cannot be empty"
        } else {
            onConfirm(title.value)
        }
        return Unit
    }
}

object PasswordGeneratorTabCallbacks {
    @JvmStatic
    fun selectTab(index: Int, selectedTabIndex: MutableState<Int>): Any {
        selectedTabIndex.value = index
        return Unit
    }
}
