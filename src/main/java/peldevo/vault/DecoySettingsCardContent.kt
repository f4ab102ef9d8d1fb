/*
 * Shows one clickable settings row whose subtitle tracks a Boolean state and whose tap calls the
 * supplied callback. The class only holds the callback and the State. Content reads the State
 * during composition, so the subtitle text updates whenever the State's value changes. Content is
 * a ColumnScope extension, so callers place it inside a Column.
 */
package peldevo.vault

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Password
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Card content of the decoy settings screen: a clickable row that shows whether
 * a vault encryption password is set and opens the password setup.
 */
internal class DecoySettingsCardContent(
    private val onSetPassword: () -> Unit,
    private val hasPasswordState: State<Boolean>,
) {
    @Composable
    fun ColumnScope.Content() {
        Column(modifier = Modifier.padding(16.dp)) {
            // The click modifier sits on the Row, so the icon, both texts and the arrow form one
            // tap target.
            Row(
                modifier = Modifier.clickable(onClick = onSetPassword),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.Password, contentDescription = "Password")
                Spacer(modifier = Modifier.width(16.dp))
                // Weight 1f gives the texts all the width left after the icons, which keeps the
                // arrow at the trailing edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text("Vault Encryption Password", style = MaterialTheme.typography.titleMedium)
                    Text(
                        if (hasPasswordState.value) "Password is set" else "No password set",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // A null description marks the arrow as decorative for accessibility services.
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }
        }
    }
}
