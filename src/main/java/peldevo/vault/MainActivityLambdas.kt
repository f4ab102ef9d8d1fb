package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The blocks MainActivityLambdaN that MainActivityComposables holds (N is the block
// number, not the field index; see MainActivityComposables.kt). Bodies that stand in other files under
// other names are joined here by name; the blocks of the lockbox screens and the lock screen that had
// no body are written here.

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


// Lockbox list: the delete confirmation, the delay password dialog, the top bar, the add button and
// the row menu.
internal val MainActivityLambda59: @Composable () -> Unit = { Text("Delete Lockbox?") }
internal val MainActivityLambda60 = ScopedBlock<RowScope> { ButtonDeleteLabel(this) }
internal val MainActivityLambda61 = ScopedBlock<RowScope> { TextButtonCancelLabel(this) }
internal val MainActivityLambda66: @Composable () -> Unit = { CloseSearchIcon() }
internal val MainActivityLambda67: @Composable () -> Unit = { SearchLockboxesIcon() }
internal val MainActivityLambda68: @Composable () -> Unit = { ToolsIcon() }
internal val MainActivityLambda69: @Composable () -> Unit = { SettingsIcon() }

// Rename dialog.
internal val MainActivityLambda57 = ScopedBlock<RowScope> { TextButtonCancelLabel2(this) }
internal val MainActivityLambda58 = ScopedBlock<RowScope> { ButtonRenameLabel(this) }

// Add lockbox screen and the delay countdown of a row.
internal val MainActivityLambda88: @Composable () -> Unit = { Text("Delay (e.g. 30m, 2 hours, 1d)") }
internal val MainActivityLambda89: @Composable () -> Unit = { Text("Password (optional)") }

// Content screen.
internal val MainActivityLambda93 = ScopedBlock<RowScope> { Text("Download") }
internal val MainActivityLambda94 = ScopedBlock<RowScope> { Text("Download") }
internal val MainActivityLambda96 = ScopedBlock<RowScope> { Text("Copy") }
internal val MainActivityLambda97 = ScopedBlock<RowScope> { Text("Download") }
internal val MainActivityLambda98 = ScopedBlock<RowScope> { Text("Relock") }
internal val MainActivityLambda99 = ScopedBlock<RowScope> { Text("Change Lock") }

// App lock screen.
internal val MainActivityLambda23 = ScopedBlock<RowScope> { ButtonUnlockLabel(this) }
