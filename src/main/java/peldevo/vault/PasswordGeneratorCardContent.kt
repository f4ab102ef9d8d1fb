/*
 * Renders the password generator entry as a ColumnScope lambda: a padded, vertically centred Row
 * holding a lock icon, a title over a short description, and a trailing arrow.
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
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Layout mirrors AssistantCardContent; keep the 16.dp padding and spacer in step across these
 * entries.
 */
internal val PasswordGeneratorCardContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The description matches the visible title, so accessibility services announce the same
        // words the user reads.
        Icon(Icons.Filled.Lock, "Password Generator")
        Spacer(Modifier.width(16.dp))
        // Without this weight the Column would size to its text, and a long description could push
        // the arrow off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "Password Generator",
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = "Create strong, random passwords for your accounts.",
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The arrow flips for right-to-left locales and has no description, so it is not
        // announced.
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
    }
}
