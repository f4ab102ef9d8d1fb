/*
 * Renders the security check entry as a ColumnScope lambda: a Row with the Security icon, a title
 * over a one-line description, and a trailing arrow inside 16.dp padding.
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
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Same layout as AssistantCardContent and PasswordGeneratorCardContent; only the icon and texts
 * differ.
 */
internal val SecurityCheckCardContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label repeats the visible title, so screen readers announce the icon with the
        // entry's name.
        Icon(Icons.Filled.Security, "Security Check")
        Spacer(Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            // titleMedium and bodySmall are read from the current MaterialTheme, so these texts
            // follow the typography of the surrounding theme.
            Text(
                text = "Security Check",
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = "Scan your vault for weak passwords and configurations.",
                style = MaterialTheme.typography.bodySmall
            )
        }
        // This is a decorative, auto-mirrored arrow. A null description keeps it out of
        // accessibility announcements.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
    }
}
