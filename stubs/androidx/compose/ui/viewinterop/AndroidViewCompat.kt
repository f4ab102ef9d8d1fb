// Compat layer over Compose ui 1.7.6: the R8-renamed raw call of AndroidView.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.isDefault
import androidx.compose.ui.raw

object e_2 {
    /** `AndroidView(factory, modifier, update)`; a set bit i of [default] gives argument i its default. */
    @JvmStatic
    fun <T : View> b(
        factory: (Context) -> T,
        modifier: Modifier?,
        update: ((T) -> Unit)?,
        composer: Composer,
        changed: Int,
        default: Int
    ) = composer.raw {
        AndroidView(
            factory = factory,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            update = if (default.isDefault(2)) NoOpUpdate else update!!
        )
    }
}
