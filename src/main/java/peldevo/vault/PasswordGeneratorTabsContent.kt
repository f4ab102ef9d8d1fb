/*
 * Renders one Tab per title in order. The tab whose index equals selectedTabIndex.value is marked
 * selected. Each tab's click callback is an IntStateAction built from its index and the shared
 * state.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import app.vault.IntStateAction
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun PasswordGeneratorTabsContent(
    tabs: List<String>,
    selectedTabIndex: MutableState<Int>
) {
    tabs.forEachIndexed { index, tabTitle ->
        Tab(
            selected = selectedTabIndex.value == index,
            onClick = IntStateAction(index, selectedTabIndex, 2) as () -> Unit,
            text = { TabTitleContent(tabTitle) }
        )
    }
}
