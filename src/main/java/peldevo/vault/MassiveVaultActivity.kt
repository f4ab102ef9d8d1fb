package peldevo.vault

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Memoized composable lambdas, each keyed by its stable group id.
internal val lambda1: (Composer, Int) -> Any? = composableLambdaInstance(423902232, false, MassiveVaultLambda1)

/**
 * Three-parameter shape: the leading Any? is the value the block is invoked with, ahead of the
 * composer and the changed-flags Int. Every (Any?, Composer, Int) entry below needs that argument
 * passed first.
 */
internal val lambda2: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-1623054226, false, MassiveVaultLambda12)

/**
 * Each key must stay unique and unchanged. Compose matches groups by key, so reusing one or
 * editing it changes which group the content opens.
 */
internal val lambda3: (Composer, Int) -> Any? = composableLambdaInstance(-1407717367, false, MassiveVaultLambda23)

/**
 * Top-level vals are created once, when the file's class initializes, so every composition shares
 * the same instance rather than allocating a new lambda.
 */
internal val lambda4: (Composer, Int) -> Any? = composableLambdaInstance(921408074, false, MassiveVaultLambda34)

/**
 * The false flag creates the instance untracked. Swapping its block alone would not invalidate the
 * places that already read it.
 */
internal val lambda5: (Composer, Int) -> Any? = composableLambdaInstance(-1949229592, false, MassiveVaultLambda45)

internal val lambda6: (Composer, Int) -> Any? = composableLambdaInstance(900179153, false, MassiveVaultLambda49)

internal val lambda7: (Composer, Int) -> Any? = composableLambdaInstance(505343628, false, MassiveVaultLambda50)

internal val lambda8: (Composer, Int) -> Any? = composableLambdaInstance(-197239439, false, MassiveVaultLambda51)

internal val lambda9: (Composer, Int) -> Any? = composableLambdaInstance(2084453737, false, MassiveVaultLambda52)

/**
 * Property numbers and block suffixes diverge from here, for example lambda10 wraps
 * MassiveVaultLambda2. Find a block by its name, not by its position in this list.
 */
internal val lambda10: (Composer, Int) -> Any? = composableLambdaInstance(948596742, false, MassiveVaultLambda2)

internal val lambda11: (Composer, Int) -> Any? = composableLambdaInstance(1031311058, false, MassiveVaultLambda3)

internal val lambda12: (Composer, Int) -> Any? = composableLambdaInstance(394432047, false, MassiveVaultLambda4)

internal val lambda13: (Composer, Int) -> Any? = composableLambdaInstance(1627791621, false, MassiveVaultLambda5)

internal val lambda14: (Composer, Int) -> Any? = composableLambdaInstance(1936207653, false, MassiveVaultLambda6)

internal val lambda15: (Composer, Int) -> Any? = composableLambdaInstance(436733934, false, MassiveVaultLambda7)

internal val lambda16: (Composer, Int) -> Any? = composableLambdaInstance(471797262, false, MassiveVaultLambda8)

internal val lambda17: (Composer, Int) -> Any? = composableLambdaInstance(843761421, false, MassiveVaultLambda9)

internal val lambda18: (Composer, Int) -> Any? = composableLambdaInstance(-347603832, false, MassiveVaultLambda10)

internal val lambda19: (Composer, Int) -> Any? = composableLambdaInstance(1323934086, false, MassiveVaultLambda11)

internal val lambda20: (Composer, Int) -> Any? = composableLambdaInstance(132876399, false, MassiveVaultLambda13)

internal val lambda21: (Composer, Int) -> Any? = composableLambdaInstance(-149071326, false, MassiveVaultLambda14)

internal val lambda22: (Composer, Int) -> Any? = composableLambdaInstance(-1058434741, false, MassiveVaultLambda15)

internal val lambda23: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-767123685, false, MassiveVaultLambda16)

internal val lambda24: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-889309747, false, MassiveVaultLambda17)

internal val lambda25: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-1078850762, false, MassiveVaultLambda18)

internal val lambda26: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-594198279, false, MassiveVaultLambda19)

internal val lambda27: (Composer, Int) -> Any? = composableLambdaInstance(412525222, false, MassiveVaultLambda20)

internal val lambda28: (Any?, Composer, Int) -> Any? = composableLambdaInstance(110129168, false, MassiveVaultLambda21)

internal val lambda29: (Composer, Int) -> Any? = composableLambdaInstance(-1164912552, false, MassiveVaultLambda22)

internal val lambda30: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-814908687, false, MassiveVaultLambda24)

internal val lambda31: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1999189342, false, MassiveVaultLambda25)

internal val lambda32: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1566729480, false, MassiveVaultLambda26)

internal val lambda33: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1878033585, false, MassiveVaultLambda27)

internal val lambda34: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1636336272, false, MassiveVaultLambda28)

internal val lambda35: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1394638959, false, MassiveVaultLambda29)

internal val lambda36: (Composer, Int) -> Any? = composableLambdaInstance(-1984218671, false, MassiveVaultLambda30)

internal val lambda37: (Composer, Int) -> Any? = composableLambdaInstance(636028474, false, MassiveVaultLambda31)

internal val lambda38: (Composer, Int) -> Any? = composableLambdaInstance(-743756839, false, MassiveVaultLambda32)

internal val lambda39: (Composer, Int) -> Any? = composableLambdaInstance(1173339245, false, MassiveVaultLambda33)

internal val lambda40: (Composer, Int) -> Any? = composableLambdaInstance(552745238, false, MassiveVaultLambda35)

internal val lambda41: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-1048967597, false, MassiveVaultLambda36)

internal val lambda42: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1787837504, false, MassiveVaultLambda37)

internal val lambda43: (Composer, Int) -> Any? = composableLambdaInstance(1466427881, false, MassiveVaultLambda38)

internal val lambda44: (Composer, Int) -> Any? = composableLambdaInstance(-1037811744, false, MassiveVaultLambda39)

internal val lambda45: (Composer, Int) -> Any? = composableLambdaInstance(-868560159, false, MassiveVaultLambda40)

internal val lambda46: (Composer, Int) -> Any? = composableLambdaInstance(-699308574, false, MassiveVaultLambda41)

internal val lambda47: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-1531845648, false, MassiveVaultLambda42)

internal val lambda48: (Any?, Composer, Int) -> Any? = composableLambdaInstance(1158860451, false, MassiveVaultLambda43)

internal val lambda49: (Composer, Int) -> Any? = composableLambdaInstance(1665527163, false, MassiveVaultLambda44)

internal val lambda50: (Composer, Int) -> Any? = composableLambdaInstance(1444790308, false, MassiveVaultLambda46)

internal val lambda51: (Any?, Composer, Int) -> Any? = composableLambdaInstance(-1761287660, false, MassiveVaultLambda47)

internal val lambda52: (Any?, Composer, Int) -> Any? = composableLambdaInstance(89462401, false, MassiveVaultLambda48)
