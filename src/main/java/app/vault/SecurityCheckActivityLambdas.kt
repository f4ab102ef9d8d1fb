package app.vault

import androidx.compose.runtime.Composable
import peldevo.vault.ComposableSingletonsSecurityCheckActivity1
import peldevo.vault.ComposableSingletonsSecurityCheckActivity2
import peldevo.vault.ComposableSingletonsSecurityCheckActivity3

// The title, Back and Re-scan blocks of the security check top bar, as ComposableSingletons names them.
internal val SecurityCheckActivityLambda1: @Composable () -> Unit = { ComposableSingletonsSecurityCheckActivity1() }

internal val SecurityCheckActivityLambda2: @Composable () -> Unit = { ComposableSingletonsSecurityCheckActivity2() }

internal val SecurityCheckActivityLambda3: @Composable () -> Unit = { ComposableSingletonsSecurityCheckActivity3() }

// The activity's own callbacks to the screen: closing and analysing the entered vault password.
object SecurityCheckActivityCallbacks {
    @JvmStatic
    fun closeActivity(activity: SecurityCheckActivity): Any {
        activity.finish()
        return Unit
    }

    @JvmStatic
    fun analyzeEnteredPassword(activity: SecurityCheckActivity, password: String): SecurityFinding? =
        activity.analyzePassword(password)
}
