/*
 * Holds the password generator screen's UI slot contents as composable lambdas stored in one
 * object, so each lambda is created once when the object initialises and can be passed by
 * reference to Compose slot parameters. Title, icon and dialog slots take no receiver. Button
 * contents run with a RowScope receiver, so their icons, spacers and text lay out horizontally
 * inside the button's row.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shared composable lambdas of the password generator screen.
object PasswordGeneratorComposables {
  /**
   * Only forwards to passwordGeneratorTitle, keeping the slot type as a plain lambda.
   */
  internal val title: @Composable () -> Unit = {
    passwordGeneratorTitle()
  }

  internal val backIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
  }

  /**
   * The null content description marks the icon as decorative, since the "Copy" text already
   * labels the button; saveButtonContent repeats the same 20dp icon and 8dp gap layout, so change
   * both together to keep the buttons matching.
   */
  internal val copyButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.ContentCopy, null, Modifier.size(20.dp))
    Spacer(Modifier.width(8.dp))
    Text("Copy")
  }

  internal val saveButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Save, null, Modifier.size(20.dp))
    Spacer(Modifier.width(8.dp))
    Text("Save")
  }

  internal val generateButtonContent: @Composable RowScope.() -> Unit = {
    Text("Generate New Password", fontSize = 16.sp)
  }

  /**
   * Hands its RowScope receiver to deletePasswordLabel as an explicit argument;
   * cancelButtonContent does the same with cancelPasswordLabel.
   */
  internal val deleteButtonContent: @Composable RowScope.() -> Unit = {
    deletePasswordLabel(this)
  }

  internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    cancelPasswordLabel(this)
  }

  internal val deleteDialogTitle: @Composable () -> Unit = {
    deletePasswordDialogTitle()
  }

  internal val copyIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ContentCopy, "Copy")
  }

  /**
   * Tinted with the theme's error colour, unlike copyIcon, which keeps the default icon tint.
   */
  internal val deleteIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Delete, "Delete", tint = MaterialTheme.colorScheme.error)
  }

  internal val titleLabel: @Composable () -> Unit = {
    Text("Title (e.g. 'Wi-Fi Password')")
  }

  internal val cancelLabel: @Composable RowScope.() -> Unit = {
    Text("Cancel")
  }

  /**
   * Text only, unlike saveButtonContent, which adds an icon before the same word.
   */
  internal val saveLabel: @Composable RowScope.() -> Unit = {
    Text("Save")
  }
}
