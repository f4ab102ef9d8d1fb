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
import androidx.compose.ui.Modifier
import androidx.compose.ui.raw
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import peldevo.vault.data.AccessLog
import peldevo.vault.data.Lockbox

/*
 * The inspector's tables: one card per row, each column a name/value pair. The Java routers
 * (ListItemRenderer, ListIndexedContent, StringPairContent, IntStateAction) reach them through
 * the static DatabaseInspectorActivityKt functions below.
 */

@Suppress("UNCHECKED_CAST")
@Composable
fun LockboxTable(lockboxes: List<Lockbox>) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = ListItemRenderer(0, lockboxes) as LazyListScope.() -> Unit
    )
}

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

@Composable
fun LockboxRow(lockbox: Lockbox) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            InspectorRow("ID", lockbox.id.toString())
            InspectorRow("Name", lockbox.name)
            InspectorRow("Original File", lockbox.originalFileName)
            InspectorRow("MIME Type", lockbox.mimeType)
            InspectorRow("Protection", lockbox.protectionType.name)
            InspectorRow("Lock Value", lockbox.lockValue)
            InspectorRow("Content File", lockbox.encryptedContentFileName)
            InspectorRow("Password For Delay", lockbox.isPasswordRequiredForDelay.toString())
            InspectorRow("Created", formatInspectorTime(lockbox.createdAt))
            InspectorRow("Unlocking Since", lockbox.unlockingStartTime?.let { formatInspectorTime(it) } ?: "-")
            InspectorRow("Pinned", lockbox.isPinned.toString())
        }
    }
}

@Composable
fun AccessLogRow(log: AccessLog) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            InspectorRow("ID", log.id.toString())
            InspectorRow("Time", formatInspectorTime(log.timestamp))
            InspectorRow("Attempt Type", log.attemptType.name)
            InspectorRow("Success", log.wasSuccess.toString())
            InspectorRow("Entered Password", log.enteredPassword ?: "-")
            InspectorRow("Target", log.targetName ?: "-")
        }
    }
}

@Composable
fun InspectorRow(title: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text("$title:", style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.width(8.dp))
        Text(value, style = MaterialTheme.typography.bodySmall)
    }
}

private fun formatInspectorTime(millis: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))

// --- Static pieces for the Java routers; each returns a value because the routers return what it gives.

fun lockboxItems(items: List<Lockbox>, scope: LazyListScope): Any {
    scope.items(items, key = { it.id }) { LockboxRow(it) }
    return Unit
}

fun accessLogItems(items: List<AccessLog>, scope: LazyListScope): Any {
    scope.items(items, key = { it.id }) { AccessLogRow(it) }
    return Unit
}

fun lockboxTableContent(items: List<Lockbox>, changed: Int, composer: Composer, force: Int): Any {
    composer.raw { LockboxTable(items) }
    return Unit
}

fun accessLogTableContent(items: List<AccessLog>, changed: Int, composer: Composer, force: Int): Any {
    composer.raw { AccessLogTable(items) }
    return Unit
}

fun inspectorRowContent(title: String, value: String, changed: Int, composer: Composer, force: Int): Any {
    composer.raw { InspectorRow(title, value) }
    return Unit
}

/** The tab click of the inspector: selects the tab at [index]. */
object `DatabaseInspectorActivityKt$DatabaseInspectorScreen$2$1$1` {
    @JvmStatic
    fun selectTab(index: Int, state: MutableState<Int>): Any {
        state.value = index
        return Unit
    }
}
