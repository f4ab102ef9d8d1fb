package peldevo.vault

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * A tab shows as selected when its list index equals selectedTabIndex; an out-of-range index
 * selects none.
 */
@Composable
internal fun PasswordGeneratorTabsContent(
    tabs: List<String>,
    selectedTabIndex: MutableState<Int>
) {
    tabs.forEachIndexed { index, tabTitle ->
        Tab(
            selected = selectedTabIndex.value == index,
            onClick = { selectTab(index, selectedTabIndex) },
            text = { TabTitleContent(tabTitle) }
        )
    }
}

/**
 * Clicking the selected tab again rewrites the same index.
 */
private fun selectTab(index: Int, state: MutableState<Int>) {
    state.value = index
}
