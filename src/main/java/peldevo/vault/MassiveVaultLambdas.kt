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
internal val MassiveVaultLambda4: @Composable () -> Unit = app.vault.deleteMenuIcon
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
internal val MassiveVaultLambda31: @Composable () -> Unit = app.vault.cardholderNameLabel
internal val MassiveVaultLambda32: @Composable () -> Unit = app.vault.cardNumberLabel
internal val MassiveVaultLambda33: @Composable () -> Unit = app.vault.expiryLabel
internal val MassiveVaultLambda34: @Composable () -> Unit = app.vault.closeSearchIcon
internal val MassiveVaultLambda35: @Composable () -> Unit = app.vault.cvcLabel
internal val MassiveVaultLambda36 = ScopedBlock(app.vault.cardCancelButtonLabel)
internal val MassiveVaultLambda37 = ScopedBlock(app.vault.cardSaveButtonLabel)
internal val MassiveVaultLambda38: @Composable () -> Unit = app.vault.loginTitleLabel
internal val MassiveVaultLambda39: @Composable () -> Unit = app.vault.websiteLabel
internal val MassiveVaultLambda40: @Composable () -> Unit = app.vault.usernameLabel
internal val MassiveVaultLambda41: @Composable () -> Unit = app.vault.passwordLabel
internal val MassiveVaultLambda42 = ScopedBlock(app.vault.cancelButtonLabel)
internal val MassiveVaultLambda43 = ScopedBlock(app.vault.saveButtonLabel)
internal val MassiveVaultLambda44: @Composable () -> Unit = app.vault.noteTitleLabel
internal val MassiveVaultLambda45: @Composable () -> Unit = app.vault.searchVaultIcon
internal val MassiveVaultLambda46: @Composable () -> Unit = app.vault.noteContentLabel
internal val MassiveVaultLambda47 = ScopedBlock(app.vault.noteCancelButtonLabel)
internal val MassiveVaultLambda48 = ScopedBlock(app.vault.noteSaveButtonLabel)
internal val MassiveVaultLambda49: @Composable () -> Unit = app.vault.vaultSettingsIcon
internal val MassiveVaultLambda50: @Composable () -> Unit = { AddItemIcon() }
internal val MassiveVaultLambda52: @Composable () -> Unit = enterSecretNoteText
