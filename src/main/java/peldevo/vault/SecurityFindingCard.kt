/*
 * Draws one security finding as a full-width card whose icon and container colour follow its
 * severity, with the title and description stacked beside the icon. Both when expressions have no
 * else branch, so they cover exactly CRITICAL, WARNING and GOOD. A new Severity value will not
 * compile until both map it.
 */
package peldevo.vault

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.vault.SecurityFinding
import app.vault.Severity

/**
 * One finding: an icon and a container colour by severity, then its title and description.
 */
@Composable
internal fun SecurityFindingCard(finding: SecurityFinding) {
    val icon = when (finding.severity) {
        Severity.CRITICAL -> Icons.Default.Error
        Severity.WARNING -> Icons.Default.Warning
        Severity.GOOD -> Icons.Default.CheckCircle
    }
    // Colours come from the current MaterialTheme colour scheme, so the card follows the theme in
    // use.
    val containerColor = when (finding.severity) {
        Severity.CRITICAL -> MaterialTheme.colorScheme.errorContainer
        Severity.WARNING -> MaterialTheme.colorScheme.tertiaryContainer
        Severity.GOOD -> MaterialTheme.colorScheme.primaryContainer
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        // Top alignment keeps the icon level with the title when the description wraps onto
        // several lines.
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.Top) {
            // The description is the enum name, such as "WARNING", so a screen reader announces
            // the level that the colour shows.
            Icon(imageVector = icon, contentDescription = finding.severity.name, modifier = Modifier.size(28.dp))
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                Text(text = finding.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = finding.description, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
