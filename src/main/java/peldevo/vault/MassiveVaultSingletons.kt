/*
 * Wraps the vault screens' labels, icons and button contents in composableLambdaInstance values,
 * so each block becomes a function object with its own fixed key that a screen can pass as a slot.
 * Blocks invoked with a leading scope are declared (Any?, Composer, Int), and where their source
 * is wrapped in ScopedBlock (UnlockButton, TextNoteLabel and others) that wrapper supplies the
 * receiver. The rest are (Composer, Int). Several names differ only by a prefix (vault, card,
 * note) and wrap distinct blocks under distinct keys, so the val chosen decides which block a
 * screen renders.
 */
package peldevo.vault

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Memoized composable lambdas, each keyed by its stable group id.
internal val enterPasswordLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(423902232, false, EnterPasswordLabel)

/**
 * Three-parameter shape: the leading Any? is the value the block is invoked with, ahead of the
 * composer and the changed-flags Int. Every (Any?, Composer, Int) entry below needs that argument
 * passed first.
 */
internal val unlockButtonInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-1623054226, false, ScopedBlock(UnlockButton))

/**
 * Each key must stay unique and unchanged. Compose matches groups by key, so reusing one or
 * editing it changes which group the content opens.
 */
internal val searchPlaceholderInstance: (Composer, Int) -> Any? = composableLambdaInstance(-1407717367, false, vaultSearchPlaceholder)

/**
 * Top-level vals are created once, when the file's class initializes, so every composition shares
 * the same instance rather than allocating a new lambda.
 */
internal val closeSearchIconInstance: (Composer, Int) -> Any? = composableLambdaInstance(921408074, false, app.vault.closeSearchIcon)

/**
 * The false flag creates the instance untracked. Swapping its block alone would not invalidate the
 * places that already read it.
 */
internal val searchVaultIconInstance: (Composer, Int) -> Any? = composableLambdaInstance(-1949229592, false, app.vault.searchVaultIcon)

/**
 * vaultSettingsIcon comes from the app.vault package and is named fully qualified, as are the
 * other app.vault blocks below.
 */
internal val vaultSettingsIconInstance: (Composer, Int) -> Any? = composableLambdaInstance(900179153, false, app.vault.vaultSettingsIcon)

/**
 * vaultAddItemIcon only calls AddItemIcon, so this instance adds just the keyed group around it.
 */
internal val addItemIconInstance: (Composer, Int) -> Any? = composableLambdaInstance(505343628, false, vaultAddItemIcon)

internal val lockedIconInstance: (Composer, Int) -> Any? = composableLambdaInstance(-197239439, false, vaultLockedIcon)

internal val enterSecretNoteTextInstance: (Composer, Int) -> Any? = composableLambdaInstance(2084453737, false, enterSecretNoteText)

/**
 * Wraps moreOptionsIcon, whereas vaultMoreOptionsIconInstance further down wraps
 * vaultMoreOptionsIcon, a different block, under another key.
 */
internal val moreOptionsIconInstance: (Composer, Int) -> Any? = composableLambdaInstance(948596742, false, moreOptionsIcon)

internal val renameIconInstance: (Composer, Int) -> Any? = composableLambdaInstance(1031311058, false, renameIcon)

internal val deleteMenuIconInstance: (Composer, Int) -> Any? = composableLambdaInstance(394432047, false, app.vault.deleteMenuIcon)

internal val deleteLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(1627791621, false, DeleteLabel)

/**
 * vaultRenameItemTitle renders the fixed text "Rename Item", so this slot has no inputs that could
 * change between compositions.
 */
internal val renameItemTitleInstance: (Composer, Int) -> Any? = composableLambdaInstance(1936207653, false, vaultRenameItemTitle)

internal val vaultUsernameLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(436733934, false, vaultUsernameLabel)

internal val websiteServiceLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(471797262, false, vaultWebsiteServiceLabel)

internal val copyIconInstance: (Composer, Int) -> Any? = composableLambdaInstance(843761421, false, vaultCopyIcon)

/**
 * An alternate copy icon with its own key; copyIconInstance and this one are separate groups and
 * cannot stand in for each other by key.
 */
internal val copyIconAltInstance: (Composer, Int) -> Any? = composableLambdaInstance(-347603832, false, vaultCopyIconAlt)

internal val vaultMoreOptionsIconInstance: (Composer, Int) -> Any? = composableLambdaInstance(1323934086, false, vaultMoreOptionsIcon)

/**
 * Not the same as closeSearchIconInstance: this one wraps vaultCloseSearchIcon, which calls
 * CloseSearchIcon, while that one wraps app.vault.closeSearchIcon.
 */
internal val vaultCloseSearchIconInstance: (Composer, Int) -> Any? = composableLambdaInstance(132876399, false, vaultCloseSearchIcon)

/**
 * CvcLabel here and app.vault.cvcLabel in cardCvcLabelInstance are different blocks despite their
 * similar names.
 */
internal val cvcLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(-149071326, false, CvcLabel)

internal val deleteItemTitleInstance: (Composer, Int) -> Any? = composableLambdaInstance(-1058434741, false, vaultDeleteItemTitle)

internal val textNoteLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-767123685, false, ScopedBlock(TextNoteLabel))

internal val loginDetailsLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-889309747, false, ScopedBlock(LoginDetailsLabel))

internal val creditCardLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-1078850762, false, ScopedBlock(CreditCardLabel))

internal val fileLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-594198279, false, ScopedBlock(FileLabel))

internal val renameOutlineIconInstance: (Composer, Int) -> Any? = composableLambdaInstance(412525222, false, renameOutlineIcon)

internal val copyLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(110129168, false, ScopedBlock(CopyLabel))

internal val deleteIconInstance: (Composer, Int) -> Any? = composableLambdaInstance(-1164912552, false, deleteIcon)

/**
 * Passed to composableLambdaInstance without ScopedBlock, so vaultExportButtonContent itself
 * receives the scope, composer and flags when the instance is invoked.
 */
internal val exportButtonContentInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-814908687, false, vaultExportButtonContent)

internal val closeButtonInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1999189342, false, ScopedBlock(CloseButton))

internal val closeLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1566729480, false, ScopedBlock(CloseLabel))

internal val renameLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1878033585, false, ScopedBlock(RenameLabel))

internal val downloadLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1636336272, false, ScopedBlock(DownloadLabel))

/**
 * vaultCancelLabel is already a ScopedBlock<RowScope> in MassiveVaultBlocks.kt, so it is passed as
 * it is rather than wrapped again.
 */
internal val cancelLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1394638959, false, vaultCancelLabel)

internal val cardTitlePlaceholderInstance: (Composer, Int) -> Any? = composableLambdaInstance(-1984218671, false, TitlePlaceholder)

/**
 * The card form fields from here through cardSaveButtonLabelInstance take their blocks from
 * app.vault; the two button labels are scoped and the field labels are not.
 */
internal val cardholderNameLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(636028474, false, app.vault.cardholderNameLabel)

internal val cardNumberLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(-743756839, false, app.vault.cardNumberLabel)

internal val expiryLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(1173339245, false, app.vault.expiryLabel)

internal val cardCvcLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(552745238, false, app.vault.cvcLabel)

/**
 * One of several cancel-label instances (card, login, note and the vault one), each under a
 * distinct key, so each form's button is its own group.
 */
internal val cardCancelButtonLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-1048967597, false, ScopedBlock(app.vault.cardCancelButtonLabel))

internal val cardSaveButtonLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1787837504, false, ScopedBlock(app.vault.cardSaveButtonLabel))

/**
 * In the login form, the title, website, username and password labels are plain slots; the cancel
 * and save labels below them are scoped.
 */
internal val loginTitleLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(1466427881, false, app.vault.loginTitleLabel)

internal val websiteLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(-1037811744, false, app.vault.websiteLabel)

internal val usernameLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(-868560159, false, app.vault.usernameLabel)

/**
 * Wraps app.vault.passwordLabel, a different declaration from LoginPasswordLabel in peldevo.vault.
 */
internal val passwordLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(-699308574, false, app.vault.passwordLabel)

internal val cancelButtonLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-1531845648, false, ScopedBlock(app.vault.cancelButtonLabel))

internal val saveButtonLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1158860451, false, ScopedBlock(app.vault.saveButtonLabel))

/**
 * In the note form, the two field labels are plain (Composer, Int) slots, and the cancel and save
 * labels after them are scoped.
 */
internal val noteTitleLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(1665527163, false, app.vault.noteTitleLabel)

internal val noteContentLabelInstance: (Composer, Int) -> Any? = composableLambdaInstance(1444790308, false, app.vault.noteContentLabel)

internal val noteCancelButtonLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-1761287660, false, ScopedBlock(app.vault.noteCancelButtonLabel))

/**
 * As with every scoped entry here, invoking it runs ScopedBlock.invoke, which passes the scope to
 * app.vault.noteSaveButtonLabel as its receiver.
 */
internal val noteSaveButtonLabelInstance: (Any?, Composer, Int) -> Any? = composableLambdaInstance(89462401, false, ScopedBlock(app.vault.noteSaveButtonLabel))
