/*
 * Draws the pin toggle's icon for one lockbox. When pinned it shows a filled bookmark in the
 * theme's primary colour; otherwise it shows an outlined bookmark at 70% of the current content
 * colour. Both vectors are built the first time they are needed and cached in file-level
 * variables, so every card shares the same two ImageVector instances. The content description
 * switches between Unpin and Pin to match the pin state.
 */
package peldevo.vault

import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import peldevo.vault.data.Lockbox

/**
 * Null until a pinned lockbox first composes; after that it holds the built filled icon for the
 * rest of the process.
 */
private var bookmarkIcon: ImageVector? = null

/**
 * Holds the outlined icon, filled in the same lazy way when an unpinned lockbox first composes.
 */
private var bookmarkBorderIcon: ImageVector? = null

internal class LockboxItemPinIcon(private val lockbox: Lockbox) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the change bits under mask 0x3 equal 2 and the composer allows skipping.
        if ((changed and 0x3) == 0x2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        val icon: ImageVector
        if (lockbox.isPinned) {
            // Filled bookmark, built once and cached
            var pinnedIcon = bookmarkIcon
            if (pinnedIcon == null) {
                // A 24dp square with a 24 by 24 viewport, so path coordinates map one to one onto
                // dp.
                val builder = ImageVector.Builder("Filled.Bookmark", 24.dp, 24.dp, 24f, 24f)
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                // Traces the bookmark: the top edge, the rounded top-left corner, down to the
                // bottom-left tip, in to the notch at (12,18), out to (19,21), up the right side
                // and round the top-right corner.
                path.moveTo(17.0f, 3.0f)
                path.horizontalLineTo(7.0f)
                path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                path.lineTo(5.0f, 21.0f)
                path.lineToRelative(7.0f, -3.0f)
                path.lineToRelative(7.0f, 3.0f)
                path.verticalLineTo(5.0f)
                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                builder.addPath(path.nodes, fill = fill)
                pinnedIcon = builder.build()
                bookmarkIcon = pinnedIcon
            }
            icon = pinnedIcon
        } else {
            // Outlined bookmark, built once and cached
            var unpinnedIcon = bookmarkBorderIcon
            if (unpinnedIcon == null) {
                val builder = ImageVector.Builder("Filled.BookmarkBorder", 24.dp, 24.dp, 24f, 24f)
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                path.moveTo(17.0f, 3.0f)
                path.lineTo(7.0f, 3.0f)
                path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                path.lineTo(5.0f, 21.0f)
                path.lineToRelative(7.0f, -3.0f)
                path.lineToRelative(7.0f, 3.0f)
                path.lineTo(19.0f, 5.0f)
                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                // This inner subpath runs in the opposite direction to the outer one, so the
                // default non-zero fill leaves it empty and the shape appears as an outline.
                path.moveTo(17.0f, 18.0f)
                path.lineToRelative(-5.0f, -2.18f)
                path.lineTo(7.0f, 18.0f)
                path.lineTo(7.0f, 5.0f)
                path.horizontalLineToRelative(10.0f)
                path.verticalLineToRelative(13.0f)
                path.close()
                builder.addPath(path.nodes, fill = fill)
                unpinnedIcon = builder.build()
                bookmarkBorderIcon = unpinnedIcon
            }
            icon = unpinnedIcon
        }
        val contentDescription = if (lockbox.isPinned) "Unpin" else "Pin"
        val tint: Long
        if (lockbox.isPinned) {
            // Each tint branch gets its own replace group because each one reads a different
            // composition local.
            composer.startReplaceGroup(772016722)
            tint = composer.consume(LocalColorScheme).primary.value.toLong()
        } else {
            composer.startReplaceGroup(772017981)
            // The unpinned tint keeps the current content colour but sets its alpha to 0.7, which
            // dims the outline.
            tint = composer.consume(LocalContentColor).copy(alpha = 0.7f).value.toLong()
        }
        composer.endReplaceGroup()

        Icon(
            icon,
            contentDescription,
            null,
            tint,
            composer,
            0,
            4
        )
    }
}
