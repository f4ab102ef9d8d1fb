/*
 * Shows an offline assistant chat themed from the saved preferences. The activity reads the theme
 * and palette choices, builds a LockboxRepository and hands the lockbox count and premium flag to
 * AssistantChatScreen. The screen keeps the chat in remembered MutableStates. onSendMessage
 * appends the user's message and launches sendBotReply, which writes messages, suggestions and
 * context back through callbacks. onClearChat cancels that job and restores the greeting state.
 * The JvmName and JvmMultifileClass lines merge these top-level functions with
 * AssistantChatEntries.kt into one AssistantActivityKt class.
 */
@file:JvmName("AssistantActivityKt")
@file:JvmMultifileClass

package app.vault

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import peldevo.vault.asComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import peldevo.vault.ChatListContent
import peldevo.vault.ChatScreenContent
import peldevo.vault.ClearChatActionContent
import peldevo.vault.AssistantComposables
import peldevo.vault.NavigateBackIconContent
import peldevo.vault.data.AppDatabase
import peldevo.vault.data.LockboxRepository
import peldevo.vault.ui.theme.ColorPalette
import peldevo.vault.ui.theme.PeldevoVaultTheme

/**
 * The App Assistant: an offline chat about the app. Answers come from sendBotReply, which reads
 * the lockbox count and the premium state for its dynamic answers.
 */
class AssistantActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same preferences file supplies the theme, the palette and the premium flag read
        // further down.
        val prefs = getSharedPreferences("PeldevoVaultPrefs", MODE_PRIVATE)
        val database = AppDatabase.getDatabase(this)
        // The repository takes all four DAOs, although this screen only asks it for the lockbox
        // count.
        val repository = LockboxRepository(
            database.lockboxDao(),
            database.massiveVaultDao(),
            database.accessLogDao(),
            database.savedPasswordDao()
        )
        setContent {
            val themePref = prefs.getString("theme_preference", "system") ?: "system"
            val paletteName = prefs.getString("color_palette_preference", ColorPalette.Default.name)
            // valueOf throws IllegalArgumentException for a name that matches no ColorPalette, so
            // a stale or unknown saved name falls back to Default instead of crashing.
            val palette = try {
                ColorPalette.valueOf(paletteName ?: ColorPalette.Default.name)
            } catch (e: IllegalArgumentException) {
                ColorPalette.Default
            }
            // Only the exact strings "dark" and "light" force a theme; "system" and any other
            // value follow the device setting.
            val useDarkTheme = when (themePref) {
                "dark" -> true
                "light" -> false
                else -> isSystemInDarkTheme()
            }
            PeldevoVaultTheme(darkTheme = useDarkTheme, colorPalette = palette) {
                // Null until the count is read; the dynamic answers say so meanwhile.
                val lockboxCount by produceState<Int?>(null) { value = repository.getLockboxCount() }
                AssistantChatScreen(
                    lockboxCount = lockboxCount,
                    isPremium = prefs.getBoolean("key_is_premium", false),
                    onNavigateBack = { finish() }
                )
            }
        }
    }
}

/**
 * The suppression covers the unchecked cast of the state that AssistantStateProvider returns.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AssistantChatScreen(lockboxCount: Int?, isPremium: Boolean, onNavigateBack: () -> Unit) {
    // remember keeps these states across recompositions, but not across recreation of the
    // activity, since rememberSaveable is not used.
    val messages = remember { AssistantStateProvider().invoke() as MutableState<List<Message>> }
    val userInput = remember { mutableStateOf("") }
    val isBotTyping = remember { mutableStateOf(false) }
    val suggestedTopics = remember { mutableStateOf(starterQuestions) }
    val contextStack = remember { mutableStateOf(emptyList<BotResponse>()) }
    // The running reply is kept so that clearing the chat can cancel it.
    val replyJob = remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val context = LocalContext.current
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val keyboardController = LocalSoftwareKeyboardController.current

    // Blank input, or input sent while a reply is pending, is dropped, so only one reply runs at a
    // time.
    val onSendMessage: (String) -> Unit = { text ->
        if (text.isNotBlank() && !isBotTyping.value) {
            // The new list is also passed to sendBotReply, so the reply is built on the list that
            // already holds the user's message; the stored text is trimmed, but sendBotReply gets
            // the untrimmed text.
            val updatedMessages = messages.value + Message(text.trim(), MessageAuthor.USER)
            messages.value = updatedMessages
            userInput.value = ""
            isBotTyping.value = true
            // This scope belongs to the composition and is cancelled when the screen leaves it.
            replyJob.value = scope.launch {
                sendBotReply(
                    text, lockboxCount, isPremium, contextStack.value,
                    { suggestedTopics.value = it }, { contextStack.value = it },
                    { messages.value = it }, updatedMessages, isBotTyping
                )
            }
        }
    }
    // Cancelling first stops a pending reply at its next suspension point, before it can write
    // into the fresh chat; initialState() builds a new state, and only its value is copied in.
    val onClearChat: () -> Unit = {
        replyJob.value?.cancel()
        messages.value = initialState().value
        isBotTyping.value = false
        suggestedTopics.value = starterQuestions
        contextStack.value = emptyList()
    }

    // Keeps the newest message (or the typing row) in view.
    LaunchedEffect(messages.value.size, isBotTyping.value) {
        // The typing indicator counts as one extra row; with 3 messages the target is 3 while
        // typing and 2 otherwise.
        val last = messages.value.size + (if (isBotTyping.value) 1 else 0) - 1
        // An empty list gives -1, and no scroll happens.
        if (last >= 0) listState.animateScrollToItem(last)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = AssistantComposables.title,
                navigationIcon = NavigateBackIconContent(onNavigateBack).asComposable(),
                actions = ClearChatActionContent(onClearChat).asComposable()
            )
        },
        bottomBar = ChatScreenContent(messages.value, suggestedTopics.value, onSendMessage, keyboardController, userInput).asComposable(),
        content = ChatListContent(listState, messages.value, onSendMessage, clipboardManager, context, isBotTyping).asComposable()
    )
}
