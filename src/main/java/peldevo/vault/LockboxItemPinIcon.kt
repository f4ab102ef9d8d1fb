package peldevo.vault

import androidx.compose.runtime.Composer
import icons.VectorIcons
import peldevo.vault.data.Lockbox

/**
 * Pin toggle content for a lockbox row: picks the filled or outlined bookmark, labels it by the
 * action a tap performs, and tints it by pin state.
 */
internal class LockboxItemPinIcon(private val lockbox: Lockbox) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, `$changed`: Int) {
        // Skipping is allowed only when the caller reports no change for this call and the
        // composer permits it; the earlier output then stands.
        if ((`$changed` and 0x3) == 0x2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        val icon: androidx.compose.ui.graphics.vector.e_2
        if (lockbox.isPinned) {
            // Filled bookmark, built once and cached
            var pinnedIcon = com.google.crypto.tink.shaded.protobuf.B0_2.g_2
            // Built on first use and stored in a shared field, so later calls for any lockbox
            // reuse the same icon instead of rebuilding it.
            if (pinnedIcon == null) {
                val builder = androidx.compose.ui.graphics.vector.d_2("Filled.Bookmark")
                val fill = androidx.compose.ui.graphics.O_2(androidx.compose.ui.graphics.r_2.b)
                val path = androidx.camera.core.impl.N_2(1)
                path.m(17.0f, 3.0f)
                path.i(7.0f)
                path.g(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                path.k(5.0f, 21.0f)
                path.l(7.0f, -3.0f)
                path.l(7.0f, 3.0f)
                path.q(5.0f)
                path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.d()
                androidx.compose.ui.graphics.vector.d_2.a(builder, path.a, fill)
                pinnedIcon = builder.b()
                com.google.crypto.tink.shaded.protobuf.B0_2.g_2 = pinnedIcon
            }
            icon = pinnedIcon
        } else {
            // Outlined bookmark, built once and cached
            var unpinnedIcon = VectorIcons.bookmarkBorder
            // Same caching as the pinned icon, kept in a separate field so the two icons never
            // overwrite each other.
            if (unpinnedIcon == null) {
                val builder = androidx.compose.ui.graphics.vector.d_2("Filled.BookmarkBorder")
                val fill = androidx.compose.ui.graphics.O_2(androidx.compose.ui.graphics.r_2.b)
                val path = androidx.camera.core.impl.N_2(1)
                path.m(17.0f, 3.0f)
                path.k(7.0f, 3.0f)
                path.g(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                path.k(5.0f, 21.0f)
                path.l(7.0f, -3.0f)
                path.l(7.0f, 3.0f)
                path.k(19.0f, 5.0f)
                path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.d()
                path.m(17.0f, 18.0f)
                path.l(-5.0f, -2.18f)
                path.k(7.0f, 18.0f)
                path.k(7.0f, 5.0f)
                path.j(10.0f)
                path.r(13.0f)
                path.d()
                androidx.compose.ui.graphics.vector.d_2.a(builder, path.a, fill)
                unpinnedIcon = builder.b()
                VectorIcons.bookmarkBorder = unpinnedIcon
            }
            icon = unpinnedIcon
        }
        // The label names what a tap will do, not the current state: a pinned lockbox offers
        // "Unpin".
        val contentDescription = if (lockbox.isPinned) "Unpin" else "Pin"
        val tint: Long
        if (lockbox.isPinned) {
            // Each branch reads a different composition local, so each opens its own replace group
            // with a distinct key; the single end call below closes whichever one was opened.
            composer.startReplaceGroup(772016722)
            tint = (composer.consume(androidx.compose.material3.w_2.a) as androidx.compose.material3.v_2).a
        } else {
            composer.startReplaceGroup(772017981)
            tint = androidx.compose.ui.graphics.r_2.b(
                0.7f,
                (composer.consume(androidx.compose.material3.B_2.a) as androidx.compose.ui.graphics.r_2).a
            )
        }
        composer.endReplaceGroup()

        androidx.compose.material3.U_2.b(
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
