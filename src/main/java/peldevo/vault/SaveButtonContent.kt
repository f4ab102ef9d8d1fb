/*
 * Picks the save button's inner content from a saving flag fixed at construction, so showing the
 * other state takes a new instance.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of the save button: a small progress indicator while saving, otherwise the label.
 */
internal class SaveButtonContent(
    private val isSaving: Boolean,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (isSaving) {
            // The 24dp size and 2dp stroke keep the spinner small inside the button. onPrimary is
            // the theme colour for content drawn on primary.
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
        } else
            Text("Save")
    }
}
