/*
 * Builds the database inspector row: a storage icon, a title and description in the middle, and a
 * trailing arrow. The row body lives in a private column-scoped composable lambda. The public
 * value is a plain function over a ColumnScope, a Composer and an int of change flags, and it
 * passes all three, together with that lambda, to RawComposableBlocks.invoke.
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
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun ColumnScope.DatabaseInspectorCardContent() {
  Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
    Icon(Icons.Filled.Storage, contentDescription = "Database Inspector")
    Spacer(modifier = Modifier.width(16.dp))
    // Weight 1f lets the text column take all the width left after both icons and the spacer,
    // which keeps the arrow at the row's end.
    Column(modifier = Modifier.weight(1f)) {
      Text("Database Inspector", style = MaterialTheme.typography.titleMedium)
      Text("View the raw contents of the app's database.", style = MaterialTheme.typography.bodySmall)
    }
    // With a null description, screen readers do not announce the arrow.
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
  }
}

/** Database inspector row of the advanced features page. */
internal val DatabaseInspectorCard: (ColumnScope, Composer, Int) -> Unit = { scope, composer, changed ->
    RawComposableBlocks.invoke(databaseInspectorCardContent, scope, composer, changed)
}

private val databaseInspectorCardContent: @Composable ColumnScope.() -> Unit = { DatabaseInspectorCardContent() }
