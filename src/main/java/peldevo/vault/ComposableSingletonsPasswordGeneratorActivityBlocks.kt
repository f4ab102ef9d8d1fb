package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// The blocks ComposableSingletonsPasswordGeneratorActivity hands on to, under the names it calls.
internal val ComposableSingletonsPasswordGeneratorActivity1: @Composable () -> Unit = PasswordGeneratorLambda1

internal val ComposableSingletonsPasswordGeneratorActivity10: @Composable RowScope.() -> Unit = PasswordGeneratorLambda10

internal val ComposableSingletonsPasswordGeneratorActivity11: @Composable RowScope.() -> Unit = PasswordGeneratorLambda11

internal val ComposableSingletonsPasswordGeneratorActivity12: @Composable () -> Unit = PasswordGeneratorLambda12
