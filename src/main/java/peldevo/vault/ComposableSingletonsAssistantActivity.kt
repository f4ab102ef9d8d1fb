package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.O_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.vector.d_2
import androidx.compose.ui.graphics.vector.g
import androidx.compose.ui.graphics.vector.j_2
import androidx.compose.ui.graphics.vector.k_2
import androidx.compose.ui.graphics.vector.p_2
import androidx.compose.ui.graphics.vector.y_2
import java.util.ArrayList

/**
 * Static Composable content for AssistantActivity.kt.
 */
internal object ComposableSingletonsAssistantActivityKt {
    /**
     * Cached lambda instances.
     */
    internal val lambda1: @Composable () -> Unit = { Text("App Assistant") }
    /**
     * The "Back" content description is what accessibility services announce, since the icon shows
     * no visible text.
     */
    internal val lambda2: @Composable () -> Unit = { Icon(icons.NavigationIcons.back(), "Back") }
    internal val lambda3: @Composable () -> Unit = {
        Icon(icons.ActionIcons.clear(), "Clear Chat History")
    }
    /**
     * The LazyItemScope receiver lets this lambda be passed directly as lazy list item content.
     */
    internal val lambda4: @Composable LazyItemScope.() -> Unit = { TypingIndicator() }
    internal val lambda5: @Composable () -> Unit = { Text("Type your question...") }
    internal val lambda6: @Composable () -> Unit = {
        // Builds the send icon once and keeps it in the shared icon cache
        var icon: ImageVector? = icons.ActionIcons.send
        if (icon == null) {
            // This runs only while icons.ActionIcons.send is null; later compositions reuse the
            // cached icon and skip building.
            val builder = d_2("Filled.Send")
            val emptyPath = y_2.a
            val solidColor = O_2(r_2.b)
            // Entries are appended in order below and passed to d_2.a with solidColor, so their
            // order matters.
            val pathBuilder = ArrayList<Any>(32)
            pathBuilder.add(k_2(2.01f, 21f))
            pathBuilder.add(j_2(23f, 12f))
            pathBuilder.add(j_2(2.01f, 3f))
            pathBuilder.add(j_2(2f, 10f))
            pathBuilder.add(p_2(15f, 2f))
            pathBuilder.add(p_2(-15f, 2f))
            pathBuilder.add(g.b)
            d_2.a(builder, pathBuilder, solidColor)
            icon = builder.b()
            icons.ActionIcons.send = icon
        }
        Icon(icon, "Send")
    }
}
