/*
 * Draws one entry as a ColumnScope lambda: a padded Row with a help icon, a title over a one-line
 * description, and a trailing arrow, all centred vertically.
 */
package peldevo.vault

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val AssistantCardContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Filled.HelpOutline, "App Assistant")
        Spacer(Modifier.width(16.dp))
        // weight(1f) comes from the enclosing Row. The texts take all the width left after both
        // icons and the spacer, which keeps the arrow at the end edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "App Assistant",
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = "Find answers to common questions about the app.",
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The null description marks the arrow as decorative, so accessibility services skip it.
        // AutoMirrored flips it in right-to-left layouts.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
    }
}
