package peldevo.vault

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.O_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.vector.d_2
import androidx.compose.ui.graphics.vector.y_2
import com.google.crypto.tink.shaded.protobuf.B0_2

object ComposableSingletonsMainActivity114 : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Row content: skipped when the 0x11 bits of changed read 16 and the composer is skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The logout icon is built on first use and cached afterwards.
        var imageVector = B0_2.j
        // B0_2.j is shared static state, so the path is built once per process and later calls
        // reuse it.
        if (imageVector == null) {
            val builder = d_2("Filled.Logout")
            val emptyPath: List<*> = y_2.a
            val solidColor = O_2(r_2.b)
            val pathBuilderCreatePath = N_2(1)
            // Coordinates are fixed; an edit shows only when the cached vector is rebuilt, that
            // is, in a new process.
            pathBuilderCreatePath.m(17.0f, 7.0f)
            pathBuilderCreatePath.l(-1.41f, 1.41f)
            pathBuilderCreatePath.k(18.17f, 11.0f)
            pathBuilderCreatePath.i(8.0f)
            pathBuilderCreatePath.r(2.0f)
            pathBuilderCreatePath.j(10.17f)
            pathBuilderCreatePath.l(-2.58f, 2.58f)
            pathBuilderCreatePath.k(17.0f, 17.0f)
            pathBuilderCreatePath.l(5.0f, -5.0f)
            pathBuilderCreatePath.d()
            pathBuilderCreatePath.m(4.0f, 5.0f)
            pathBuilderCreatePath.j(8.0f)
            pathBuilderCreatePath.q(3.0f)
            pathBuilderCreatePath.i(4.0f)
            pathBuilderCreatePath.g(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            pathBuilderCreatePath.r(14.0f)
            pathBuilderCreatePath.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            pathBuilderCreatePath.j(8.0f)
            pathBuilderCreatePath.r(-2.0f)
            pathBuilderCreatePath.i(4.0f)
            pathBuilderCreatePath.q(5.0f)
            pathBuilderCreatePath.d()
            d_2.a(builder, pathBuilderCreatePath.a, solidColor)
            val imageVectorB = builder.b()
            // Stored before first use so the next composition finds it non-null and skips the
            // build.
            B0_2.j = imageVectorB
            imageVector = imageVectorB
        }
        // No description: the "Log Out" text beside it already labels the row.
        Icon(imageVector, null, null, 0L, composer, 48, 12)
        b_2.f(composer, a0_2.o(Modifier, 8f))
        Text("Log Out", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
