/*
 * Shows two database tables, lockboxes and access logs, as scrolling lists of cards with one bold
 * label and value line per column. LockboxTable and AccessLogTable pass a ListItemRenderer as the
 * LazyColumn content, and lockboxItems and accessLogItems add one keyed item per record, drawn by
 * LockboxRow or AccessLogRow. Each row builds DetailRowContent with selector 0, which reaches
 * inspectorRowContent and then InspectorRow. The other entry points wrap these composables for
 * Java callers, and InspectorTabCallbacks.selectTab writes the chosen tab index into shared state.
 */
@file:JvmName("DatabaseInspectorActivityKt")
@file:JvmMultifileClass

package app.vault

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import peldevo.vault.raw
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import peldevo.vault.data.AccessLog
import peldevo.vault.data.Lockbox

/*
 * The inspector's tables: one card per row, each column a name/value pair. The Java routers
 * (ListItemRenderer, InspectorTableContent, DetailRowContent, IntStateAction) reach them through
 * the static DatabaseInspectorActivityKt functions below.
 */

@Suppress("UNCHECKED_CAST")
@Composable
fun LockboxTable(lockboxes: List<Lockbox>) {
    // The list has 16 dp of padding around it and 8 dp between cards. The renderer object is cast
    // to the LazyListScope receiver type that the content parameter expects; the annotation above
    // suppresses the unchecked-cast warning.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = ListItemRenderer(0, lockboxes) as LazyListScope.() -> Unit
    )
}

/**
 * Same layout as LockboxTable. Only the list and the renderer's first argument differ: 1 here, 0
 * there.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AccessLogTable(accessLogs: List<AccessLog>) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = ListItemRenderer(1, accessLogs) as LazyListScope.() -> Unit
    )
}

/**
 * One card per lockbox with eleven label/value lines in a fixed order. Each value is turned into a
 * String before it reaches the row.
 */
@Composable
fun LockboxRow(lockbox: Lockbox) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            // The arguments are changed 0, then selector 0, so DetailRowContent routes to
            // inspectorRowContent and InspectorRow. The function object is invoked at once with
            // the current composer and flags 0, not stored.
            DetailRowContent(0, 0, "ID", lockbox.id.toString()).invoke(currentComposer, 0)
            DetailRowContent(0, 0, "Name", lockbox.name).invoke(currentComposer, 0)
            DetailRowContent(0, 0, "Original File", lockbox.originalFileName).invoke(currentComposer, 0)
            DetailRowContent(0, 0, "MIME Type", lockbox.mimeType).invoke(currentComposer, 0)
            // Shows the enum constant's name, not a display label.
            DetailRowContent(0, 0, "Protection", lockbox.protectionType.name).invoke(currentComposer, 0)
            DetailRowContent(0, 0, "Lock Value", lockbox.lockValue).invoke(currentComposer, 0)
            DetailRowContent(0, 0, "Content File", lockbox.encryptedContentFileName).invoke(currentComposer, 0)
            DetailRowContent(0, 0, "Password For Delay", lockbox.isPasswordRequiredForDelay.toString()).invoke(currentComposer, 0)
            // createdAt is epoch milliseconds, formatted in the device's default locale and time
            // zone.
            DetailRowContent(0, 0, "Created", formatInspectorTime(lockbox.createdAt)).invoke(currentComposer, 0)
            // A null unlockingStartTime shows as "-". A set value is formatted the same way as
            // Created.
            DetailRowContent(0, 0, "Unlocking Since", lockbox.unlockingStartTime?.let { formatInspectorTime(it) } ?: "-").invoke(currentComposer, 0)
            DetailRowContent(0, 0, "Pinned", lockbox.isPinned.toString()).invoke(currentComposer, 0)
        }
    }
}

/**
 * Six lines per access log entry, built the same way as in LockboxRow.
 */
@Composable
fun AccessLogRow(log: AccessLog) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            DetailRowContent(0, 0, "ID", log.id.toString()).invoke(currentComposer, 0)
            DetailRowContent(0, 0, "Time", formatInspectorTime(log.timestamp)).invoke(currentComposer, 0)
            DetailRowContent(0, 0, "Attempt Type", log.attemptType.name).invoke(currentComposer, 0)
            DetailRowContent(0, 0, "Success", log.wasSuccess.toString()).invoke(currentComposer, 0)
            // Null shows as "-", as it does for Target below.
            DetailRowContent(0, 0, "Entered Password", log.enteredPassword ?: "-").invoke(currentComposer, 0)
            DetailRowContent(0, 0, "Target", log.targetName ?: "-").invoke(currentComposer, 0)
        }
    }
}

/**
 * The label gets a trailing colon and bold weight, and the value follows on the same line after an
 * 8 dp gap. Both use bodySmall.
 */
@Composable
fun InspectorRow(title: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text("$title:", style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.width(8.dp))
        Text(value, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * A new SimpleDateFormat is created on each call. Times are zero-padded and use the 24-hour clock,
 * in the default locale and time zone.
 */
private fun formatInspectorTime(millis: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))

// --- Static pieces for the Java routers; each returns a value because the routers return what it gives.

fun lockboxItems(items: List<Lockbox>, scope: LazyListScope): Any {
    // key = id ties each card's state to its record when the list reorders. Compose requires keys
    // to be unique within one lazy list, so two lockboxes with the same id throw.
    scope.items(items, key = { it.id }) { LockboxRow(it) }
    return Unit
}

/**
 * Same as lockboxItems but for access logs. Ids must be unique here too.
 */
fun accessLogItems(items: List<AccessLog>, scope: LazyListScope): Any {
    scope.items(items, key = { it.id }) { AccessLogRow(it) }
    return Unit
}

fun lockboxTableContent(items: List<Lockbox>, changed: Int, composer: Composer, force: Int): Any {
    // Draws LockboxTable inside the composer handed in by the Java caller.
    composer.raw { LockboxTable(items) }
    return Unit
}

fun accessLogTableContent(items: List<AccessLog>, changed: Int, composer: Composer, force: Int): Any {
    composer.raw { AccessLogTable(items) }
    return Unit
}

/**
 * DetailRowContent reaches this for selector 0; it draws one InspectorRow with the given title and
 * value.
 */
fun inspectorRowContent(title: String, value: String, changed: Int, composer: Composer, force: Int): Any {
    composer.raw { InspectorRow(title, value) }
    return Unit
}

/** The tab click of the inspector: selects the tab at [index]. */
object InspectorTabCallbacks {
    @JvmStatic
    fun selectTab(index: Int, state: MutableState<Int>): Any {
        // Writing the state recomposes every composable that reads state.value. The index is not
        // range-checked, so any Int is stored as given.
        state.value = index
        return Unit
    }
}
