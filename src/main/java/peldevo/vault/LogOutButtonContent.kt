/*
 * Draws the content of a logout button in a row: a vector icon, an 8 dp gap and the text "Log
 * Out". The icon is a filled 24 by 24 path, built from two subpaths the first time the block runs
 * past its skip check. A file-level variable then holds it, so later compositions reuse the same
 * ImageVector.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Null until LogOutButtonContent first renders; it is private to this file, so only that block
 * sets it.
 */
private var logoutIcon: ImageVector? = null

object LogOutButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // The mask 0x11 keeps bits 0 and 4, so changed = 16 skips while 17 renders.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The logout icon is built on first use and cached afterwards.
        var imageVector = logoutIcon
        // logoutIcon is shared static state, so the path is built once per process and later calls
        // reuse it.
        if (imageVector == null) {
            // The viewport of 24 by 24 matches the 24 dp size, so one path unit is one dp.
            val builder = ImageVector.Builder("Filled.Logout", 24.dp, 24.dp, 24f, 24f)
            val solidColor = SolidColor(Color.Black)
            val pathBuilder = PathBuilder()
            // First subpath, the arrow: from (17,7) it runs to a shaft between y 11 and 13 and to
            // the tip at (22,12), then closes back to (17,7).
            pathBuilder.moveTo(17.0f, 7.0f)
            pathBuilder.lineToRelative(-1.41f, 1.41f)
            pathBuilder.lineTo(18.17f, 11.0f)
            pathBuilder.horizontalLineTo(8.0f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.horizontalLineToRelative(10.17f)
            pathBuilder.lineToRelative(-2.58f, 2.58f)
            pathBuilder.lineTo(17.0f, 17.0f)
            pathBuilder.lineToRelative(5.0f, -5.0f)
            pathBuilder.close()
            // Second subpath, the door frame: from (4,5) to (12,5), up to y 3, back to x 4, round
            // to (2,5), down to y 19, round to (4,21), right to (12,21), up to y 19 and back to
            // (4,5).
            pathBuilder.moveTo(4.0f, 5.0f)
            pathBuilder.horizontalLineToRelative(8.0f)
            pathBuilder.verticalLineTo(3.0f)
            pathBuilder.horizontalLineTo(4.0f)
            pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            pathBuilder.verticalLineToRelative(14.0f)
            pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            pathBuilder.horizontalLineToRelative(8.0f)
            pathBuilder.verticalLineToRelative(-2.0f)
            pathBuilder.horizontalLineTo(4.0f)
            pathBuilder.verticalLineTo(5.0f)
            pathBuilder.close()
            // Both subpaths go into one path with a solid black fill.
            builder.addPath(pathBuilder.nodes, fill = solidColor)
            val builtIcon = builder.build()
            // The cache is written only after build() returns, so a throwing build leaves it null
            // and the next composition tries again.
            logoutIcon = builtIcon
            imageVector = builtIcon
        }
        // Icon, spacer and text are emitted in this order, so they appear left to right in the
        // row; the icon has no content description.
        Icon(imageVector, null, null, 0L, composer, 48, 12)
        Spacer(Modifier.width(8.dp), composer, 0)
        Text("Log Out", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
