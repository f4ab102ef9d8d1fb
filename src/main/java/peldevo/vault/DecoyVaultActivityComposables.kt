/*
 * Holds fixed composable lambdas as properties of a singleton object, so each is created once and
 * the same instance can be passed as slot content for labels, a title or a back icon. Several of
 * them emit nothing.
 */
package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Static composable content used by the decoy vault screen's dialogs and top bar.
object DecoyVaultActivityComposables {
    /**
     * Empty body, so invoking it adds nothing to the UI; the same holds for the three that follow.
     */
    internal val lambda_1: @Composable () -> Unit = {}

    internal val lambda_2: @Composable () -> Unit = {}

    internal val lambda_3: @Composable () -> Unit = {}

    internal val lambda_4: @Composable () -> Unit = {}

    internal val decoySettingsTitle: @Composable () -> Unit = {
        Text("Settings")
    }

    /**
     * The content description lets accessibility services announce this icon as Back.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }

    internal val renameText: @Composable () -> Unit = {
        Text("Rename")
    }

    internal val deleteText: @Composable () -> Unit = {
        Text("Delete")
    }

    internal val nameLabel: @Composable () -> Unit = {
        Text("File or Folder Name")
    }

    internal val itemTypeLabel: @Composable () -> Unit = {
        Text("Item Type")
    }

    /**
     * The RowScope receiver fits slots whose content runs inside a Row, such as Material 3 button
     * content; the plain () -> Unit entries do not fit there without wrapping.
     */
    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    internal val addLabel: @Composable RowScope.() -> Unit = {
        Text("Add")
    }

    internal val newNameLabel: @Composable () -> Unit = {
        Text("New Name")
    }

    /**
     * Same text as cancelLabel, but held in its own property.
     */
    internal val renameDialogCancelLabel: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    internal val renameLabel: @Composable RowScope.() -> Unit = {
        Text("Rename")
    }

    internal val deleteLabel: @Composable RowScope.() -> Unit = {
        Text("Delete")
    }

    internal val deleteDialogCancelLabel: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /**
     * These also emit nothing, and the two RowScope entries below are empty as well.
     */
    internal val lambda_18: @Composable () -> Unit = {}

    internal val lambda_19: @Composable () -> Unit = {}

    internal val lambda_20: @Composable () -> Unit = {}

    internal val lambda_21: @Composable RowScope.() -> Unit = {}

    internal val lambda_22: @Composable RowScope.() -> Unit = {}
}
