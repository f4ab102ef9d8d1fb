package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Blocks of the Massive Vault singletons (MassiveVaultSingletons.kt), which wraps each one with
// composableLambdaInstance. Plain blocks run as (Composer, Int); RowScope blocks take the scope
// first.
internal val vaultRenameItemTitle: @Composable () -> Unit = { Text("Rename Item") }
internal val vaultUsernameLabel: @Composable () -> Unit = { UsernameLabel() }
internal val vaultWebsiteServiceLabel: @Composable () -> Unit = { WebsiteServiceLabel() }
internal val vaultCopyIcon: @Composable () -> Unit = { CopyIcon() }
internal val vaultCopyIconAlt: @Composable () -> Unit = { CopyIconAlt() }
internal val vaultMoreOptionsIcon: @Composable () -> Unit = { MoreOptionsIcon() }
internal val vaultDeleteItemTitle: @Composable () -> Unit = { Text("Delete Item") }
internal val vaultCloseSearchIcon: @Composable () -> Unit = { CloseSearchIcon() }
internal val vaultSearchPlaceholder: @Composable () -> Unit = { SearchPlaceholder() }
internal val vaultCancelLabel = ScopedBlock<RowScope> { Text("Cancel") }
internal val vaultAddItemIcon: @Composable () -> Unit = { AddItemIcon() }
