package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import java.util.ArrayList

/**
 * Static Composable content for AssistantActivity.kt.
 */
internal object AssistantComposables {
    private var sendIcon: ImageVector? = null

    /**
     * Cached lambda instances.
     */
    internal val title: @Composable () -> Unit = { Text("App Assistant") }
    /**
     * The "Back" content description is what accessibility services announce, since the icon shows
     * no visible text.
     */
    internal val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
    internal val clearChatIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Delete, "Clear Chat History")
    }
    /**
     * The LazyItemScope receiver lets this lambda be passed directly as lazy list item content.
     */
    internal val typingIndicatorItem: @Composable LazyItemScope.() -> Unit = { TypingIndicator() }
    internal val inputPlaceholder: @Composable () -> Unit = { Text("Type your question...") }
    internal val sendButtonIcon: @Composable () -> Unit = {
        // Builds the send icon once and keeps it in sendIcon
        var icon: ImageVector? = sendIcon
        if (icon == null) {
            // This runs only while sendIcon is null; later compositions reuse the
            // cached icon and skip building.
            val builder = ImageVector.Builder("Filled.Send", 24.dp, 24.dp, 24f, 24f)
            val solidColor = SolidColor(Color.Black)
            // Entries are appended in order below and passed to addPath with solidColor, so their
            // order matters.
            val pathBuilder = ArrayList<PathNode>(32)
            pathBuilder.add(PathNode.MoveTo(2.01f, 21f))
            pathBuilder.add(PathNode.LineTo(23f, 12f))
            pathBuilder.add(PathNode.LineTo(2.01f, 3f))
            pathBuilder.add(PathNode.LineTo(2f, 10f))
            pathBuilder.add(PathNode.RelativeLineTo(15f, 2f))
            pathBuilder.add(PathNode.RelativeLineTo(-15f, 2f))
            pathBuilder.add(PathNode.Close)
            builder.addPath(pathBuilder, fill = solidColor)
            icon = builder.build()
            sendIcon = icon
        }
        Icon(icon, "Send")
    }
}
