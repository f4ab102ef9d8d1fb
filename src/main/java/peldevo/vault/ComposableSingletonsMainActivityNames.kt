@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

// The call sites name the one singletons object ComposableSingletons$MainActivityKt in the ways its
// compiled form was read: through INSTANCE and getLambda_N$app_release(), as
// ComposableSingletonsMainActivityKt or as ComposableSingletonsMainActivity. Each spelling hands on to
// the same field lambda_N of that object.

internal val `ComposableSingletons$MainActivityKt`.INSTANCE: `ComposableSingletons$MainActivityKt`
    get() = this

internal fun `ComposableSingletons$MainActivityKt`.`getLambda_14$app_release`(): ComposableLambda = lambda_14
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_15$app_release`(): ComposableLambda = lambda_15
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_16$app_release`(): ComposableLambda = lambda_16
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_22$app_release`(): ComposableLambda = lambda_22
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_23$app_release`(): ComposableLambda = lambda_23
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_24$app_release`(): ComposableLambda = lambda_24
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_25$app_release`(): ComposableLambda = lambda_25
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_26$app_release`(): ComposableLambda = lambda_26
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_113$app_release`(): ComposableLambda = lambda_113
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_114$app_release`(): ComposableLambda = lambda_114
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_115$app_release`(): ComposableLambda = lambda_115
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_116$app_release`(): ComposableLambda = lambda_116
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_122$app_release`(): ComposableLambda = lambda_122
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_123$app_release`(): ComposableLambda = lambda_123
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_124$app_release`(): ComposableLambda = lambda_124
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_125$app_release`(): ComposableLambda = lambda_125
internal fun `ComposableSingletons$MainActivityKt`.`getLambda_148$app_release`(): ComposableLambda = lambda_148

internal object ComposableSingletonsMainActivityKt {
    val lambda_48: ComposableLambda get() = `ComposableSingletons$MainActivityKt`.lambda_48
    val lambda_49: ComposableLambda get() = `ComposableSingletons$MainActivityKt`.lambda_49
    val lambda_52: ComposableLambda get() = `ComposableSingletons$MainActivityKt`.lambda_52
    val lambda_53: ComposableLambda get() = `ComposableSingletons$MainActivityKt`.lambda_53
    val lambda_54: ComposableLambda get() = `ComposableSingletons$MainActivityKt`.lambda_54
    val lambda_76: ComposableLambda get() = `ComposableSingletons$MainActivityKt`.lambda_76
    val lambda145: @Composable () -> Unit
        get() = `ComposableSingletons$MainActivityKt`.lambda_145 as @Composable () -> Unit
    val lambda146: @Composable ColumnScope.() -> Unit
        get() = `ComposableSingletons$MainActivityKt`.lambda_146.asComposable()

    fun `getLambda28$app_release`(): ComposableLambda = `ComposableSingletons$MainActivityKt`.lambda_28
    fun `getLambda29$app_release`(): ComposableLambda = `ComposableSingletons$MainActivityKt`.lambda_29
    fun `getLambda30$app_release`(): ComposableLambda = `ComposableSingletons$MainActivityKt`.lambda_30
    fun `getLambda31$app_release`(): ComposableLambda = `ComposableSingletons$MainActivityKt`.lambda_31
    fun `getLambda32$app_release`(): ComposableLambda = `ComposableSingletons$MainActivityKt`.lambda_32
    fun `getLambda112$app_release`(): ComposableLambda = `ComposableSingletons$MainActivityKt`.lambda_112
}

internal object ComposableSingletonsMainActivity {
    val lambda47: @Composable () -> Unit
        get() = `ComposableSingletons$MainActivityKt`.lambda_47 as @Composable () -> Unit
    val lambda50: @Composable RowScope.() -> Unit
        get() = `ComposableSingletons$MainActivityKt`.lambda_50.asComposable()
    val lambda51: @Composable RowScope.() -> Unit
        get() = `ComposableSingletons$MainActivityKt`.lambda_51.asComposable()
}
