package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the delete button.
internal val deletePasswordLabel: @Composable RowScope.() -> Unit = {
  Text(
    text = "Delete",
  )
}
