package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of the cancel text button.
internal val cancelPasswordLabel: @Composable RowScope.() -> Unit = {
  Text(
    text = "Cancel",
  )
}
