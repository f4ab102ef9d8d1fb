package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Blocks that MainActivityComposables holds (see ComposableSingletons.kt). Those of the lockbox
// screens and the lock screen that had no body in a file of their own are written here.

/**
 * A scoped block (button, card or row content) as the plain three-argument function a singleton
 * field invokes. A composable lambda value is itself a ComposableLambda, which the field's own
 * invoke cannot take as a three-argument block, so those go through this class.
 */
internal class ScopedBlock<S>(private val content: @Composable S.() -> Unit) : (S, Composer, Int) -> Unit {
    override fun invoke(scope: S, composer: Composer, changed: Int) {
        composer.raw { scope.content() }
    }
}

// Lockbox list: the delete confirmation and the top bar.
internal val DeleteLockboxTitle: @Composable () -> Unit = { Text("Delete Lockbox?") }
internal val DeleteLockboxConfirmLabel = ScopedBlock<RowScope> { ButtonDeleteLabel(this) }
internal val DeleteLockboxCancelLabel = ScopedBlock<RowScope> { TextButtonCancelLabel(this) }
internal val SearchCloseIcon: @Composable () -> Unit = { CloseSearchIcon() }
internal val TopBarSearchIcon: @Composable () -> Unit = { SearchLockboxesIcon() }
internal val TopBarToolsIcon: @Composable () -> Unit = { ToolsIcon() }
internal val TopBarSettingsIcon: @Composable () -> Unit = { SettingsIcon() }

// Rename dialog.
internal val RenameCancelLabel = ScopedBlock<RowScope> { RenameDialogCancelText(this) }
internal val RenameConfirmLabel = ScopedBlock<RowScope> { ButtonRenameLabel(this) }

// Add lockbox screen.
internal val AddLockboxDelayLabel: @Composable () -> Unit = { Text("Delay (e.g. 30m, 2 hours, 1d)") }
internal val AddLockboxOptionalPasswordLabel: @Composable () -> Unit = { Text("Password (optional)") }

// Content screen.
internal val FileDownloadLabel = ScopedBlock<RowScope> { Text("Download") }
internal val ImageDownloadLabel = ScopedBlock<RowScope> { Text("Download") }
internal val CopyTextLabel = ScopedBlock<RowScope> { Text("Copy") }
internal val CardDownloadLabel = ScopedBlock<RowScope> { Text("Download") }
internal val RelockLabel = ScopedBlock<RowScope> { Text("Relock") }
internal val ChangeLockLabel = ScopedBlock<RowScope> { Text("Change Lock") }

// App lock screen.
internal val AppLockUnlockLabel = ScopedBlock<RowScope> { ButtonUnlockLabel(this) }
