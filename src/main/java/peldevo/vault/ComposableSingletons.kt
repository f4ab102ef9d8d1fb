/*
 * Holds one shared ComposableLambda for each small piece of UI content, such as titles, field
 * labels, icons, button content and card content, so every caller gets the same instance on each
 * composition. Each field is built the same way: composableLambdaInstance receives an Int key,
 * tracked = false and a block, and the resulting instance runs that block under the key when
 * invoked. All fields belong to one Kotlin object, so they are created together, in declaration
 * order, the first time any of them is read. None is ever reassigned. Some blocks back more than
 * one field, each time under a different key.
 */
package peldevo.vault

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the composables in MainActivity.kt.
internal object MainActivityComposables {
  /**
   * The key is handed to the composer as the group key whenever the lambda is invoked, so it names
   * the group that holds everything the block emits and remembers. Changing a key makes the
   * composer see a new group at that call site and drop the state remembered inside the old one on
   * the next composition. Any Int is accepted, negative ones included.
   */
  internal val toolsTitle: ComposableLambda = composableLambdaInstance(
      key = 898721099, tracked = false, block =
      ToolsTitle
  )

  /**
   * The field name and the block name do not always correspond: toolsBackIcon uses
   * BackIcon. To find a field's body, look up the block name rather than the field
   * name.
   */
  internal val toolsBackIcon: ComposableLambda = composableLambdaInstance(
      key = -2057030550, tracked = false, block =
      BackIcon
  )

  /**
   * This is the first field whose block takes a scope (a button's RowScope) before the composer.
   * Such fields are interleaved with the others with no pattern in their order; every field is a
   * ComposableLambda, which takes a block of either kind.
   */
  internal val intruderSelfieAllowLabel: ComposableLambda = composableLambdaInstance(
      key = -1594860741, tracked = false, block =
      ScopedBlock(allowAndEnableButtonContent)
  )

  /**
   * tracked = false, used by every field here, means the instance records no scopes that call it,
   * so replacing its block later would recompose nothing. Nothing here replaces a block after
   * construction, so each val keeps the block it was built with.
   */
  internal val intruderSelfieCancelLabel: ComposableLambda = composableLambdaInstance(
      key = 816621324, tracked = false, block =
      IntruderSelfieCancelLabel
  )

  /**
   * intruderSelfieCameraIcon, intruderSelfieDialogTitle and intruderSelfieDialogText sit next to
   * the two intruder selfie label fields. intruderSelfieLockedIcon, further down, is a separate
   * instance with a block of its own. Declaration order decides only the order in which the object
   * creates fields, not where callers place them.
   */
  internal val intruderSelfieCameraIcon: ComposableLambda = composableLambdaInstance(
      key = 1247814920, tracked = false, block =
      IntruderSelfieCameraIcon
  )

  internal val intruderSelfieDialogTitle: ComposableLambda = composableLambdaInstance(
      key = -1820906585, tracked = false, block =
      IntruderSelfieDialogTitle
  )

  internal val intruderSelfieDialogText: ComposableLambda = composableLambdaInstance(
      key = -594660794, tracked = false, block =
      IntruderSelfieDialogText
  )

  /**
   * accountStatusTitle sits between unrelated groups. Neighbours in this object need not be used
   * together, so find a field's callers by its name rather than by its position.
   */
  internal val accountStatusTitle: ComposableLambda = composableLambdaInstance(
      key = 1198239176, tracked = false, block =
      AccountStatusTitle
  )

  /**
   * Unlike toolsBackIcon, this back icon runs a block of its own instead of the shared BackIcon.
   * The same holds for the settings, appearance, data settings, app security, standard and premium
   * features, upgrade, login, advanced features and privacy policy back icons below.
   */
  internal val intrusionDetectionBackIcon: ComposableLambda = composableLambdaInstance(
      key = -280433177, tracked = false, block =
      IntrusionDetectionBackIcon
  )

  /**
   * enterCodeText and enterCodeButtonLabel, declared much later, are two instances with different
   * blocks and keys. The code text and the button label are separate groups for the composer.
   */
  internal val enterCodeText: ComposableLambda = composableLambdaInstance(
      key = -1075544988, tracked = false, block =
      EnterCodeText
  )

  /**
   * redeemCodeCancelLabel and redeemCodeConfirmLabel both wrap their blocks in ScopedBlock, while
   * redeemDialogCancelLabel just below keeps a bare block. A caller has to invoke each field in
   * the form its own block takes.
   */
  internal val redeemCodeCancelLabel: ComposableLambda = composableLambdaInstance(
      key = 894280829, tracked = false, block =
      ScopedBlock(RedeemCodeCancelLabel)
  )

  /**
   * redeemCodeConfirmLabel runs RedeemButton rather than a block named after the field.
   */
  internal val redeemCodeConfirmLabel: ComposableLambda = composableLambdaInstance(
      key = 309469802, tracked = false, block =
      ScopedBlock(RedeemButton)
  )

  internal val redeemDialogCancelLabel: ComposableLambda = composableLambdaInstance(
      key = -1021622657, tracked = false, block =
      RedeemDialogCancelLabel
  )

  /**
   * The three rename fields run NewNameLabel, RenameCancelLabel and RenameConfirmLabel; only the
   * first differs in name from its field.
   */
  internal val renameNewNameLabel: ComposableLambda = composableLambdaInstance(
      key = -1249310155, tracked = false, block =
      NewNameLabel
  )

  internal val renameCancelLabel: ComposableLambda = composableLambdaInstance(
      key = 2001197564, tracked = false, block =
      RenameCancelLabel
  )

  internal val renameConfirmLabel: ComposableLambda = composableLambdaInstance(
      key = -1942366865, tracked = false, block =
      RenameConfirmLabel
  )

  /**
   * The delete lockbox title and its confirm and cancel labels are separate from
   * deleteLockboxLabel further down, which has its own key and its own DeleteLockboxLabel block.
   */
  internal val deleteLockboxTitle: ComposableLambda = composableLambdaInstance(
      key = 1965807505, tracked = false, block =
      DeleteLockboxTitle
  )

  internal val deleteLockboxConfirmLabel: ComposableLambda = composableLambdaInstance(
      key = -1971805974, tracked = false, block =
      DeleteLockboxConfirmLabel
  )

  internal val deleteLockboxCancelLabel: ComposableLambda = composableLambdaInstance(
      key = 779612439, tracked = false, block =
      DeleteLockboxCancelLabel
  )

  /**
   * No two cancel fields in this object share a block. Each one, scoped or bare, names a block of
   * its own, such as cancelTextButtonContent here.
   */
  internal val delayPasswordCancelLabel: ComposableLambda = composableLambdaInstance(
      key = 2117335255, tracked = false, block =
      ScopedBlock(cancelTextButtonContent)
  )

  /**
   * delayPasswordUnlockLabel wraps UnlockButton, while appLockUnlockLabel further down runs
   * AppLockUnlockLabel bare. The two unlock labels use different blocks and different forms.
   */
  internal val delayPasswordUnlockLabel: ComposableLambda = composableLambdaInstance(
      key = -196975640, tracked = false, block =
      ScopedBlock(UnlockButton)
  )

  /**
   * lockboxSearchPlaceholder, searchCloseIcon and the three topBar icon fields each run a block
   * whose name matches the field.
   */
  internal val lockboxSearchPlaceholder: ComposableLambda = composableLambdaInstance(
      key = 837992078, tracked = false, block =
      LockboxSearchPlaceholder
  )

  internal val searchCloseIcon: ComposableLambda = composableLambdaInstance(
      key = 2021018767, tracked = false, block =
      SearchCloseIcon
  )

  internal val topBarSearchIcon: ComposableLambda = composableLambdaInstance(
      key = 2060119867, tracked = false, block =
      TopBarSearchIcon
  )

  internal val topBarToolsIcon: ComposableLambda = composableLambdaInstance(
      key = -2113464782, tracked = false, block =
      TopBarToolsIcon
  )

  internal val topBarSettingsIcon: ComposableLambda = composableLambdaInstance(
      key = 25375091, tracked = false, block =
      TopBarSettingsIcon
  )

  /**
   * From here through lockboxMenuDeleteIcon, the blocks have lower-case names that differ from the
   * fields: addLockboxIcon, moreOptionsIcon, renameText, renameIcon, deleteText and deleteIcon.
   */
  internal val addLockboxFabIcon: ComposableLambda = composableLambdaInstance(
      key = 1748467854, tracked = false, block =
      addLockboxIcon
  )

  internal val lockboxMenuIcon: ComposableLambda = composableLambdaInstance(
      key = -1017100840, tracked = false, block =
      moreOptionsIcon
  )

  internal val lockboxMenuRenameText: ComposableLambda = composableLambdaInstance(
      key = 416241376, tracked = false, block =
      renameText
  )

  internal val lockboxMenuRenameIcon: ComposableLambda = composableLambdaInstance(
      key = -270128477, tracked = false, block =
      renameIcon
  )

  internal val lockboxMenuDeleteText: ComposableLambda = composableLambdaInstance(
      key = -1247196585, tracked = false, block =
      deleteText
  )

  internal val lockboxMenuDeleteIcon: ComposableLambda = composableLambdaInstance(
      key = 576338266, tracked = false, block =
      deleteIcon
  )

  /**
   * addLockboxCancelLabel wraps cancelNewLockboxButtonContent. It is the only field with the
   * addLockbox prefix that takes the scoped form; all the others run bare blocks.
   */
  internal val addLockboxCancelLabel: ComposableLambda = composableLambdaInstance(
      key = -2005169645, tracked = false, block =
      ScopedBlock(cancelNewLockboxButtonContent)
  )

  /**
   * delayCountdownOpenLabel and delayCountdownCancelLabel are declared far apart, but both take
   * the button-scope form, wrapping openButtonContent and cancelOutlinedButtonContent.
   */
  internal val delayCountdownOpenLabel: ComposableLambda = composableLambdaInstance(
      key = -375993679, tracked = false, block =
      ScopedBlock(openButtonContent)
  )

  internal val enterCodeButtonLabel: ComposableLambda = composableLambdaInstance(
      key = -1749985165, tracked = false, block =
      EnterCodeButtonLabel
  )

  internal val addLockboxTitle: ComposableLambda = composableLambdaInstance(
      key = 931811401, tracked = false, block =
      createNewLockboxText
  )

  /**
   * This is the second of four fields that reuse BackIcon, alongside toolsBackIcon,
   * contentBackIcon and accessLogsBackIcon. Each wraps BackIcon under its own key, so the four are
   * distinct groups for the composer, and a change to BackIcon reaches all four at once.
   */
  internal val addLockboxBackIcon: ComposableLambda = composableLambdaInstance(
      key = -1951484531, tracked = false, block =
      BackIcon
  )

  /**
   * The add lockbox form labels each have one block, but several blocks are named differently from
   * their fields: lockboxNameLabel, contentTypeLabel, enterSecretNoteText, protectionMethodLabel
   * and PasswordLabel.
   */
  internal val addLockboxNameLabel: ComposableLambda = composableLambdaInstance(
      key = 1836821512, tracked = false, block =
      lockboxNameLabel
  )

  internal val addLockboxContentTypeLabel: ComposableLambda = composableLambdaInstance(
      key = 381081010, tracked = false, block =
      contentTypeLabel
  )

  internal val addLockboxNoteLabel: ComposableLambda = composableLambdaInstance(
      key = -1460927856, tracked = false, block =
      enterSecretNoteText
  )

  internal val addLockboxProtectionLabel: ComposableLambda = composableLambdaInstance(
      key = -2021161381, tracked = false, block =
      protectionMethodLabel
  )

  /**
   * PasswordLabel is a different block from LoginPasswordLabel, ChangeLockPasswordLabel and
   * EnterPasswordLabel, which are used by the login, change lock and app lock password fields.
   */
  internal val addLockboxPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = 1629811641, tracked = false, block =
      PasswordLabel
  )

  internal val addLockboxDelayLabel: ComposableLambda = composableLambdaInstance(
      key = -2112219984, tracked = false, block =
      AddLockboxDelayLabel
  )

  /**
   * The change lock fields further down use separate blocks in the same pattern rather than
   * reusing these add lockbox blocks.
   */
  internal val addLockboxOptionalPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = 654120409, tracked = false, block =
      AddLockboxOptionalPasswordLabel
  )

  internal val addLockboxPasswordHint: ComposableLambda = composableLambdaInstance(
      key = -1693116454, tracked = false, block =
      AddLockboxPasswordHint
  )

  internal val delayCountdownCancelLabel: ComposableLambda = composableLambdaInstance(
      key = 200898849, tracked = false, block =
      ScopedBlock(cancelOutlinedButtonContent)
  )

  /**
   * This is the third field built on BackIcon, under a key of its own; see addLockboxBackIcon.
   */
  internal val contentBackIcon: ComposableLambda = composableLambdaInstance(
      key = -1172889189, tracked = false, block =
      BackIcon
  )

  /**
   * Each of the four download and copy labels names its own block; the file, image and card
   * downloads do not share one.
   */
  internal val fileDownloadLabel: ComposableLambda = composableLambdaInstance(
      key = 1795566864, tracked = false, block =
      FileDownloadLabel
  )

  internal val imageDownloadLabel: ComposableLambda = composableLambdaInstance(
      key = -1910095134, tracked = false, block =
      ImageDownloadLabel
  )

  internal val copyTextLabel: ComposableLambda = composableLambdaInstance(
      key = -2042407668, tracked = false, block =
      CopyTextLabel
  )

  internal val cardDownloadLabel: ComposableLambda = composableLambdaInstance(
      key = -1693830059, tracked = false, block =
      CardDownloadLabel
  )

  internal val relockLabel: ComposableLambda = composableLambdaInstance(
      key = -2079053945, tracked = false, block =
      RelockLabel
  )

  internal val changeLockLabel: ComposableLambda = composableLambdaInstance(
      key = -664574027, tracked = false, block =
      ChangeLockLabel
  )

  internal val deleteLockboxLabel: ComposableLambda = composableLambdaInstance(
      key = -295269376, tracked = false, block =
      DeleteLockboxLabel
  )

  /**
   * The change lock method, password, delay and optional password labels parallel the add lockbox
   * ones but run blocks of their own. Editing one form's blocks leaves the other form's instances
   * untouched.
   */
  internal val changeLockMethodLabel: ComposableLambda = composableLambdaInstance(
      key = -499476461, tracked = false, block =
      ChangeLockMethodLabel
  )

  internal val changeLockPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = 1751699061, tracked = false, block =
      ChangeLockPasswordLabel
  )

  internal val changeLockDelayLabel: ComposableLambda = composableLambdaInstance(
      key = -331487138, tracked = false, block =
      ChangeLockDelayLabel
  )

  internal val changeLockOptionalPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = -1718259627, tracked = false, block =
      ChangeLockOptionalPasswordLabel
  )

  internal val changeLockCancelLabel: ComposableLambda = composableLambdaInstance(
      key = -33126844, tracked = false, block =
      ChangeLockCancelLabel
  )

  internal val changeLockConfirmLabel: ComposableLambda = composableLambdaInstance(
      key = 165122103, tracked = false, block =
      ChangeLockConfirmLabel
  )

  /**
   * The decoy password fields run blocks named after themselves. ConfirmDecoyPasswordLabel is a
   * distinct block from ConfirmPasswordLabel, which is used by confirmAppPasswordLabel.
   */
  internal val decoyPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = 1476158370, tracked = false, block =
      DecoyPasswordLabel
  )

  internal val confirmDecoyPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = -1028081255, tracked = false, block =
      ConfirmDecoyPasswordLabel
  )

  internal val decoyPasswordCancelLabel: ComposableLambda = composableLambdaInstance(
      key = -1522115159, tracked = false, block =
      DecoyPasswordCancelLabel
  )

  internal val setDecoyPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = 1168590940, tracked = false, block =
      SetDecoyPasswordLabel
  )

  /**
   * Several groups from here on start with a title field followed by a back icon field with its
   * own block: settings, appearance, data settings, app security, standard features, premium
   * features, upgrade, advanced features and privacy policy.
   */
  internal val settingsTitle: ComposableLambda = composableLambdaInstance(
      key = -1394734477, tracked = false, block =
      SettingsTitle
  )

  internal val settingsBackIcon: ComposableLambda = composableLambdaInstance(
      key = 1682511732, tracked = false, block =
      SettingsBackIcon
  )

  /**
   * logOutButtonContent and privacyPolicyButtonContent run bare blocks despite their names, unlike
   * the fields that wrap button content in ScopedBlock.
   */
  internal val logOutButtonContent: ComposableLambda = composableLambdaInstance(
      key = 1193454618, tracked = false, block =
      LogOutButtonContent
  )

  internal val privacyPolicyButtonContent: ComposableLambda = composableLambdaInstance(
      key = 644005123, tracked = false, block =
      PrivacyPolicyButtonContent
  )

  internal val appearanceTitle: ComposableLambda = composableLambdaInstance(
      key = 1865064914, tracked = false, block =
      AppearanceTitle
  )

  internal val appearanceBackIcon: ComposableLambda = composableLambdaInstance(
      key = -2101707151, tracked = false, block =
      AppearanceBackIcon
  )

  internal val lightThemeLabel: ComposableLambda = composableLambdaInstance(
      key = -161971601, tracked = false, block =
      LightThemeLabel
  )

  internal val darkThemeLabel: ComposableLambda = composableLambdaInstance(
      key = 1161989094, tracked = false, block =
      DarkThemeLabel
  )

  internal val systemThemeLabel: ComposableLambda = composableLambdaInstance(
      key = -257334937, tracked = false, block =
      SystemThemeLabel
  )

  internal val colorPaletteLabel: ComposableLambda = composableLambdaInstance(
      key = -1753764023, tracked = false, block =
      ColorPaletteLabel
  )

  internal val dataSettingsTitle: ComposableLambda = composableLambdaInstance(
      key = -1489955310, tracked = false, block =
      DataSettingsTitle
  )

  internal val dataSettingsBackIcon: ComposableLambda = composableLambdaInstance(
      key = 1750842003, tracked = false, block =
      DataSettingsBackIcon
  )

  /**
   * exportBackupLabel and importBackupLabel are separate instances from the export and import
   * confirm fields further down, with different keys and blocks.
   */
  internal val exportBackupLabel: ComposableLambda = composableLambdaInstance(
      key = -1745960197, tracked = false, block =
      ExportBackupLabel
  )

  internal val importBackupLabel: ComposableLambda = composableLambdaInstance(
      key = 642223844, tracked = false, block =
      ImportBackupLabel
  )

  internal val appSecurityTitle: ComposableLambda = composableLambdaInstance(
      key = 209324139, tracked = false, block =
      AppSecurityTitle
  )

  internal val appSecurityBackIcon: ComposableLambda = composableLambdaInstance(
      key = 1409295596, tracked = false, block =
      AppSecurityBackIcon
  )

  /**
   * setDelayLabel is bare, while setDelayConfirmLabel wraps SetDelayConfirmLabel in ScopedBlock,
   * so the two delay fields are invoked in different forms.
   */
  internal val setDelayLabel: ComposableLambda = composableLambdaInstance(
      key = 1287589550, tracked = false, block =
      SetDelayLabel
  )

  internal val setDelayConfirmLabel: ComposableLambda = composableLambdaInstance(
      key = -1380847464, tracked = false, block =
      ScopedBlock(SetDelayConfirmLabel)
  )

  internal val standardFeaturesTitle: ComposableLambda = composableLambdaInstance(
      key = 783942106, tracked = false, block =
      StandardFeaturesTitle
  )

  internal val standardFeaturesBackIcon: ComposableLambda = composableLambdaInstance(
      key = -2105227877, tracked = false, block =
      StandardFeaturesBackIcon
  )

  /**
   * assistantCardContent, securityCheckCardContent and passwordGeneratorCardContent take the
   * scoped form, while databaseInspectorCard near the end runs its block bare.
   */
  internal val assistantCardContent: ComposableLambda = composableLambdaInstance(
      key = 1483087553, tracked = false, block =
      ScopedBlock(AssistantCardContent)
  )

  internal val securityCheckCardContent: ComposableLambda = composableLambdaInstance(
      key = -1732197270, tracked = false, block =
      ScopedBlock(SecurityCheckCardContent)
  )

  internal val passwordGeneratorCardContent: ComposableLambda = composableLambdaInstance(
      key = -582364983, tracked = false, block =
      ScopedBlock(PasswordGeneratorCardContent)
  )

  internal val premiumFeaturesTitle: ComposableLambda = composableLambdaInstance(
      key = 942514103, tracked = false, block =
      PremiumFeaturesTitle
  )

  internal val premiumFeaturesBackIcon: ComposableLambda = composableLambdaInstance(
      key = -212186952, tracked = false, block =
      PremiumFeaturesBackIcon
  )

  /**
   * The locked-icon fields here are interleaved with viewAccessLogsLabel and
   * openMassiveVaultLabel. No two locked icons share a block.
   */
  internal val intrusionDetectionLockedIcon: ComposableLambda = composableLambdaInstance(
      key = -1510910912, tracked = false, block =
      IntrusionDetectionLockedIcon
  )

  internal val intruderSelfieLockedIcon: ComposableLambda = composableLambdaInstance(
      key = 1529048203, tracked = false, block =
      IntruderSelfieLockedIcon
  )

  internal val viewAccessLogsLabel: ComposableLambda = composableLambdaInstance(
      key = -265773339, tracked = false, block =
      ViewAccessLogsLabel
  )

  internal val massiveVaultLockedIcon: ComposableLambda = composableLambdaInstance(
      key = -301715287, tracked = false, block =
      MassiveVaultLockedIcon
  )

  internal val openMassiveVaultLabel: ComposableLambda = composableLambdaInstance(
      key = -2020383218, tracked = false, block =
      OpenMassiveVaultLabel
  )

  internal val stealthModeLockedIcon: ComposableLambda = composableLambdaInstance(
      key = -277479480, tracked = false, block =
      StealthModeLockedIcon
  )

  internal val decoyVaultLockedIcon: ComposableLambda = composableLambdaInstance(
      key = 1156047912, tracked = false, block =
      DecoyVaultLockedIcon
  )

  internal val selfDestructLockedIcon: ComposableLambda = composableLambdaInstance(
      key = -229007866, tracked = false, block =
      SelfDestructLockedIcon
  )

  internal val emergencyAlarmLockedIcon: ComposableLambda = composableLambdaInstance(
      key = -204772059, tracked = false, block =
      EmergencyAlarmLockedIcon
  )

  internal val setCustomSoundLabel: ComposableLambda = composableLambdaInstance(
      key = 1185396945, tracked = false, block =
      SetCustomSoundLabel
  )

  /**
   * stealthModeConfirmLabel and stealthModeText run blocks with their own names, but
   * stealthModeTitle between them runs stealthModeEnabledText.
   */
  internal val stealthModeConfirmLabel: ComposableLambda = composableLambdaInstance(
      key = -1190343174, tracked = false, block =
      StealthModeConfirmLabel
  )

  internal val stealthModeTitle: ComposableLambda = composableLambdaInstance(
      key = -180536252, tracked = false, block =
      stealthModeEnabledText
  )

  internal val stealthModeText: ComposableLambda = composableLambdaInstance(
      key = -1632684571, tracked = false, block =
      StealthModeText
  )

  /**
   * The edit attempts fields are declared in the order save, cancel, title, label. That order sets
   * only when the object creates them, not where they appear when composed.
   */
  internal val editAttemptsSaveLabel: ComposableLambda = composableLambdaInstance(
      key = 169592850, tracked = false, block =
      EditAttemptsSaveLabel
  )

  internal val editAttemptsCancelLabel: ComposableLambda = composableLambdaInstance(
      key = -27954079, tracked = false, block =
      EditAttemptsCancelLabel
  )

  internal val editAttemptsTitle: ComposableLambda = composableLambdaInstance(
      key = -174871258, tracked = false, block =
      EditAttemptsTitle
  )

  internal val editAttemptsLabel: ComposableLambda = composableLambdaInstance(
      key = 955915367, tracked = false, block =
      EditAttemptsLabel
  )

  internal val upgradeTitle: ComposableLambda = composableLambdaInstance(
      key = -103789505, tracked = false, block =
      UpgradeTitle
  )

  internal val upgradeBackIcon: ComposableLambda = composableLambdaInstance(
      key = -222141218, tracked = false, block =
      UpgradeBackIcon
  )

  /**
   * subscribeLabel, refreshPremiumLabel and loginForPremiumText sit in the upgrade group, and each
   * runs a block named after its field.
   */
  internal val subscribeLabel: ComposableLambda = composableLambdaInstance(
      key = 1845932406, tracked = false, block =
      SubscribeLabel
  )

  internal val refreshPremiumLabel: ComposableLambda = composableLambdaInstance(
      key = 1940711619, tracked = false, block =
      RefreshPremiumLabel
  )

  internal val loginForPremiumText: ComposableLambda = composableLambdaInstance(
      key = -1128120652, tracked = false, block =
      LoginForPremiumText
  )

  /**
   * The login fields run blocks named after themselves. LoginPasswordLabel is separate from
   * PasswordLabel and EnterPasswordLabel.
   */
  internal val loginBackIcon: ComposableLambda = composableLambdaInstance(
      key = 683746323, tracked = false, block =
      LoginBackIcon
  )

  internal val loginEmailLabel: ComposableLambda = composableLambdaInstance(
      key = 610230869, tracked = false, block =
      LoginEmailLabel
  )

  internal val loginPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = -1926135604, tracked = false, block =
      LoginPasswordLabel
  )

  internal val loginButtonLabel: ComposableLambda = composableLambdaInstance(
      key = 925937743, tracked = false, block =
      LoginButtonLabel
  )

  internal val createAccountLabel: ComposableLambda = composableLambdaInstance(
      key = -1926652708, tracked = false, block =
      CreateAccountLabel
  )

  internal val enterPasswordInsteadLabel: ComposableLambda = composableLambdaInstance(
      key = -1734238027, tracked = false, block =
      EnterPasswordInsteadLabel
  )

  /**
   * appLockPasswordLabel runs EnterPasswordLabel, whose name is close to the
   * enterPasswordInsteadLabel field above but which is a different block.
   */
  internal val appLockPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = -2083948810, tracked = false, block =
      EnterPasswordLabel
  )

  internal val appLockUnlockLabel: ComposableLambda = composableLambdaInstance(
      key = 881709501, tracked = false, block =
      AppLockUnlockLabel
  )

  internal val biometricUnlockIcon: ComposableLambda = composableLambdaInstance(
      key = 702016961, tracked = false, block =
      BiometricUnlockIcon
  )

  /**
   * From enterPasswordInsteadLabel through cancelAppLockDelayLabel, only four fields take the
   * scoped form: forgotPasswordLabel, appPasswordCancelLabel, setAppPasswordLabel and
   * cancelAppLockDelayLabel.
   */
  internal val forgotPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = 1392885324, tracked = false, block =
      ScopedBlock(ForgotPasswordButton)
  )

  internal val appPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = 673275981, tracked = false, block =
      AppPasswordLabel
  )

  /**
   * confirmAppPasswordLabel runs ConfirmPasswordLabel and appPasswordCancelLabel wraps
   * CancelButton; both block names are generic rather than tied to the app password fields.
   */
  internal val confirmAppPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = 1931003908, tracked = false, block =
      ConfirmPasswordLabel
  )

  internal val appPasswordCancelLabel: ComposableLambda = composableLambdaInstance(
      key = -371183596, tracked = false, block =
      ScopedBlock(CancelButton)
  )

  internal val setAppPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = -19780729, tracked = false, block =
      ScopedBlock(SetPasswordButton)
  )

  internal val cancelAppLockDelayLabel: ComposableLambda = composableLambdaInstance(
      key = 1471981876, tracked = false, block =
      ScopedBlock(cancelUnlockButtonContent)
  )

  /**
   * accessLogsTitle runs IntrusionLogsLabel and accessLogsFilterIcon runs FilterLogsIcon; their
   * bodies live under those names.
   */
  internal val accessLogsTitle: ComposableLambda = composableLambdaInstance(
      key = -810307262, tracked = false, block =
      IntrusionLogsLabel
  )

  /**
   * This is the fourth and last field built on BackIcon. Editing BackIcon changes this icon
   * together with the tools, add lockbox and content back icons.
   */
  internal val accessLogsBackIcon: ComposableLambda = composableLambdaInstance(
      key = -482112031, tracked = false, block =
      BackIcon
  )

  internal val accessLogsFilterIcon: ComposableLambda = composableLambdaInstance(
      key = 1315737962, tracked = false, block =
      FilterLogsIcon
  )

  /**
   * The all, successful and failed filter labels each have a distinct block and key, so the
   * composer records three separate groups even where one caller shows them side by side.
   */
  internal val accessLogsAllLabel: ComposableLambda = composableLambdaInstance(
      key = 73105522, tracked = false, block =
      AccessLogsAllLabel
  )

  internal val accessLogsSuccessfulLabel: ComposableLambda = composableLambdaInstance(
      key = -762940887, tracked = false, block =
      AccessLogsSuccessfulLabel
  )

  internal val accessLogsFailedLabel: ComposableLambda = composableLambdaInstance(
      key = 1338887658, tracked = false, block =
      AccessLogsFailedLabel
  )

  /**
   * clearLogsIcon comes before noAccessLogsText and the clear logs dialog fields, which are
   * declared in the order confirm, cancel, title.
   */
  internal val clearLogsIcon: ComposableLambda = composableLambdaInstance(
      key = -107137936, tracked = false, block =
      ClearLogsIcon
  )

  internal val noAccessLogsText: ComposableLambda = composableLambdaInstance(
      key = 1300091257, tracked = false, block =
      NoAccessLogsText
  )

  internal val clearLogsConfirmLabel: ComposableLambda = composableLambdaInstance(
      key = -384904814, tracked = false, block =
      ClearLogsConfirmLabel
  )

  internal val clearLogsCancelLabel: ComposableLambda = composableLambdaInstance(
      key = -1843067009, tracked = false, block =
      ClearLogsCancelLabel
  )

  internal val clearLogsTitle: ComposableLambda = composableLambdaInstance(
      key = 1118853292, tracked = false, block =
      ClearLogsTitle
  )

  /**
   * intruderPhotoCloseLabel wraps CloseButton in ScopedBlock.
   */
  internal val intruderPhotoCloseLabel: ComposableLambda = composableLambdaInstance(
      key = 1292560719, tracked = false, block =
      ScopedBlock(CloseButton)
  )

  internal val exportBackupConfirmLabel: ComposableLambda = composableLambdaInstance(
      key = 1643963586, tracked = false, block =
      ExportBackupConfirmLabel
  )

  /**
   * exportBackupPasswordLabel and importBackupPasswordLabel share backupPasswordLabel under
   * different keys, so a change to that block shows up in both password fields.
   */
  internal val exportBackupPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = -714070144, tracked = false, block =
      backupPasswordLabel
  )

  internal val importBackupPasswordLabel: ComposableLambda = composableLambdaInstance(
      key = -850097441, tracked = false, block =
      backupPasswordLabel
  )

  /**
   * importBackupConfirmLabel wraps importButtonContent in ScopedBlock, while
   * exportBackupConfirmLabel above is bare, so the two backup confirm fields are invoked in
   * different forms.
   */
  internal val importBackupConfirmLabel: ComposableLambda = composableLambdaInstance(
      key = 442383623, tracked = false, block =
      ScopedBlock(importButtonContent)
  )

  internal val exportBackupCancelLabel: ComposableLambda = composableLambdaInstance(
      key = -227641030, tracked = false, block =
      ExportBackupCancelLabel
  )

  internal val advancedFeaturesTitle: ComposableLambda = composableLambdaInstance(
      key = 804178040, tracked = false, block =
      AdvancedFeaturesTitle
  )

  internal val advancedFeaturesBackIcon: ComposableLambda = composableLambdaInstance(
      key = -629809863, tracked = false, block =
      AdvancedFeaturesBackIcon
  )

  /**
   * databaseInspectorCard is the one card field in this object that runs its block without
   * ScopedBlock.
   */
  internal val databaseInspectorCard: ComposableLambda = composableLambdaInstance(
      key = 142457951, tracked = false, block =
      DatabaseInspectorCard
  )

  internal val privacyPolicyTitle: ComposableLambda = composableLambdaInstance(
      key = -1175873959, tracked = false, block =
      PrivacyPolicyTitle
  )

  internal val privacyPolicyBackIcon: ComposableLambda = composableLambdaInstance(
      key = -334257864, tracked = false, block =
      PrivacyPolicyBackIcon
  )

  /**
   * importBackupCancelLabel is declared last, apart from the other import backup fields. Only its
   * key ties it to a composition group, so moving it next to them would change when it is created
   * but not how it composes.
   */
  internal val importBackupCancelLabel: ComposableLambda = composableLambdaInstance(
      key = -1818133014, tracked = false, block =
      ImportBackupCancelLabel
  )
}
