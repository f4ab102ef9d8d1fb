package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Blocks of the Massive Vault singletons (MassiveVaultActivity.kt), which wraps each one with
// composableLambdaInstance. Plain blocks run as (Composer, Int); RowScope blocks take the scope
// first. 5, 14, 16-21, 24, 26-28, 30 and 51 stand beside their private labels in their own files;
// 4 and 31-49 are the app.vault blocks of the vault's dialogs and top bar.
internal val MassiveVaultLambda1: @Composable () -> Unit = EnterPasswordLabel
internal val MassiveVaultLambda2: @Composable () -> Unit = moreOptionsIcon
internal val MassiveVaultLambda3: @Composable () -> Unit = renameIcon
internal val MassiveVaultLambda4: @Composable () -> Unit = app.vault.massiveVaultLambda4
internal val MassiveVaultLambda6: @Composable () -> Unit = { Text("Rename Item") }
internal val MassiveVaultLambda7: @Composable () -> Unit = { UsernameLabel() }
internal val MassiveVaultLambda8: @Composable () -> Unit = { WebsiteServiceLabel() }
internal val MassiveVaultLambda9: @Composable () -> Unit = { CopyIcon() }
internal val MassiveVaultLambda10: @Composable () -> Unit = { CopyIconAlt() }
internal val MassiveVaultLambda11: @Composable () -> Unit = { MoreOptionsIcon() }
internal val MassiveVaultLambda12 = ScopedBlock(UnlockButton)
internal val MassiveVaultLambda15: @Composable () -> Unit = { Text("Delete Item") }
internal val MassiveVaultLambda13: @Composable () -> Unit = { CloseSearchIcon() }
internal val MassiveVaultLambda22: @Composable () -> Unit = deleteIcon
internal val MassiveVaultLambda23: @Composable () -> Unit = { SearchPlaceholder() }
internal val MassiveVaultLambda25 = ScopedBlock(CloseButton)
internal val MassiveVaultLambda29 = ScopedBlock<RowScope> { Text("Cancel") }
internal val MassiveVaultLambda31: @Composable () -> Unit = app.vault.massiveVaultLambda31
internal val MassiveVaultLambda32: @Composable () -> Unit = app.vault.massiveVaultLambda32
internal val MassiveVaultLambda33: @Composable () -> Unit = app.vault.massiveVaultLambda33
internal val MassiveVaultLambda34: @Composable () -> Unit = app.vault.massiveVaultLambda34
internal val MassiveVaultLambda35: @Composable () -> Unit = app.vault.massiveVaultLambda35
internal val MassiveVaultLambda36 = ScopedBlock(app.vault.massiveVaultLambda36)
internal val MassiveVaultLambda37 = ScopedBlock(app.vault.massiveVaultLambda37)
internal val MassiveVaultLambda38: @Composable () -> Unit = app.vault.massiveVaultLambda38
internal val MassiveVaultLambda39: @Composable () -> Unit = app.vault.massiveVaultLambda39
internal val MassiveVaultLambda40: @Composable () -> Unit = app.vault.massiveVaultLambda40
internal val MassiveVaultLambda41: @Composable () -> Unit = app.vault.massiveVaultLambda41
internal val MassiveVaultLambda42 = ScopedBlock(app.vault.massiveVaultLambda42)
internal val MassiveVaultLambda43 = ScopedBlock(app.vault.massiveVaultLambda43)
internal val MassiveVaultLambda44: @Composable () -> Unit = app.vault.massiveVaultLambda44
internal val MassiveVaultLambda45: @Composable () -> Unit = app.vault.massiveVaultLambda45
internal val MassiveVaultLambda46: @Composable () -> Unit = app.vault.massiveVaultLambda46
internal val MassiveVaultLambda47 = ScopedBlock(app.vault.massiveVaultLambda47)
internal val MassiveVaultLambda48 = ScopedBlock(app.vault.massiveVaultLambda48)
internal val MassiveVaultLambda49: @Composable () -> Unit = app.vault.massiveVaultLambda49
internal val MassiveVaultLambda50: @Composable () -> Unit = { AddItemIcon() }
internal val MassiveVaultLambda52: @Composable () -> Unit = enterSecretNoteText
