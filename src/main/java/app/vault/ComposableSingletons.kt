package app.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Holding these composable lambdas in an object creates each one once, so every recomposition
 * reuses the same instances. The RowScope receivers fit Row-based content slots such as Button's.
 */
object ComposableSingletons {

    object SecurityCheckActivityKt {
        internal val lambda_1: @Composable () -> Unit = SecurityCheckActivityLambda1
        internal val lambda_2: @Composable () -> Unit = SecurityCheckActivityLambda2
        internal val lambda_3: @Composable () -> Unit = SecurityCheckActivityLambda3
        internal val lambda_4: @Composable RowScope.() -> Unit = {
            Text("Manually Check Vault Password")
        }
        internal val lambda_5: @Composable () -> Unit = {
            Text("Password")
        }
        internal val lambda_6: @Composable RowScope.() -> Unit = {
            Text("Cancel")
        }
        internal val lambda_7: @Composable RowScope.() -> Unit = {
            Text("Check")
        }
    }
}
