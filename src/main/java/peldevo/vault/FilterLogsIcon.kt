/*
 * Supplies a filter icon that is built once from vector path data and then reused. The composable
 * reads a file-level cache, builds the ImageVector only when that cache is empty, stores the
 * result, and draws it with "Filter Logs" as its description.
 */
package peldevo.vault

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Null until the first composition; afterwards holds the single built vector.
 */
private var filterListIcon: ImageVector? = null

internal val FilterLogsIcon: @Composable () -> Unit = {
    // The filter icon is built on first use and cached for later calls.
    var filterList: ImageVector? = filterListIcon
    if (filterList == null) {
        filterList = materialIcon(name = "Filled.FilterList") {
            // Three closed bars, each two units tall, with widths 4, 18 and 12.
            materialPath {
                moveTo(10.0f, 18.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(-2.0f)
                horizontalLineToRelative(-4.0f)
                verticalLineToRelative(2.0f)
                close()
                moveTo(3.0f, 6.0f)
                verticalLineToRelative(2.0f)
                horizontalLineToRelative(18.0f)
                lineTo(21.0f, 6.0f)
                lineTo(3.0f, 6.0f)
                close()
                moveTo(6.0f, 13.0f)
                horizontalLineToRelative(12.0f)
                verticalLineToRelative(-2.0f)
                lineTo(6.0f, 11.0f)
                verticalLineToRelative(2.0f)
                close()
            }
        }
        filterListIcon = filterList
    }
    Icon(filterList, "Filter Logs")
}
