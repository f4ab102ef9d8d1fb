@file:JvmName("DatabaseInspectorActivityKt")
@file:JvmMultifileClass

package app.vault

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import peldevo.vault.raw
import peldevo.vault.DatabaseInspectorComposables
import peldevo.vault.data.AccessLog
import peldevo.vault.data.Lockbox

/*
 * The database inspector screen: a tab per table (lockboxes, access logs), each a list of cards
 * that show every column of a row as a name/value pair. The Java routers reach its pieces through
 * the static DatabaseInspectorActivityKt functions below.
 */

private val inspectorTabs = listOf("Lockboxes", "Access Logs")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatabaseInspectorScreen(lockboxes: List<Lockbox>, accessLogs: List<AccessLog>, onBackClicked: () -> Unit) {
    val selectedTabIndex = remember { mutableStateOf(0) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = DatabaseInspectorComposables.title,
                navigationIcon = {
                    IconButton(onClick = onBackClicked, content = DatabaseInspectorComposables.backIcon)
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            TabRow(selectedTabIndex = selectedTabIndex.value) {
                inspectorTabs.forEachIndexed { index, title ->
                    @Suppress("UNCHECKED_CAST")
                    Tab(
                        selected = selectedTabIndex.value == index,
                        onClick = IntStateAction(index, selectedTabIndex, 0) as () -> Unit,
                        text = { Text(title) }
                    )
                }
            }
            when (selectedTabIndex.value) {
                0 -> InspectorTableContent(lockboxes, 0, 0).invoke(currentComposer, 0)
                else -> InspectorTableContent(accessLogs, 0, 1).invoke(currentComposer, 0)
            }
        }
    }
}

// --- Static pieces for the Java routers (SwitchingComposable, DatabaseInspectorAction); each returns a value because the routers return what it gives.

fun databaseInspectorScreenContent(
    lockboxes: List<Lockbox>, accessLogs: List<AccessLog>, onBackClicked: () -> Unit, changed: Int, composer: Composer, force: Int
): Any {
    composer.raw { DatabaseInspectorScreen(lockboxes, accessLogs, onBackClicked) }
    return Unit
}

/** The back click of the inspector: closes the activity. */
object DatabaseInspectorActivityCallbacks {
    @JvmStatic
    fun finishActivity(activity: DatabaseInspectorActivity): Any {
        activity.finish()
        return Unit
    }
}
