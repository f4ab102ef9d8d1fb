package peldevo.vault

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Each property is created once, when this object is first loaded, and keeps that same instance
 * until something reassigns it.
 */
internal object ComposableSingletonsFakeLauncherActivityKt {

    /**
     * Property numbers do not follow the class suffixes. lambda_1 wraps Kt1, lambda_2 to lambda_9
     * wrap Kt10 to Kt17, and lambda_10 to lambda_17 wrap Kt2 to Kt9.
     */
    internal var lambda_1: ComposableLambda = ComposableLambdaImpl(1530186943, false, ComposableSingletonsFakeLauncherActivityKt1)

    internal var lambda_2: ComposableLambda = ComposableLambdaImpl(1479935972, false, ComposableSingletonsFakeLauncherActivityKt10)

    internal var lambda_3: ComposableLambda = ComposableLambdaImpl(1320437721, false, ComposableSingletonsFakeLauncherActivityKt11)

    internal var lambda_4: ComposableLambda = ComposableLambdaImpl(-2024540170, false, ComposableSingletonsFakeLauncherActivityKt12)

    internal var lambda_5: ComposableLambda = ComposableLambdaImpl(-942731883, false, ComposableSingletonsFakeLauncherActivityKt13)

    internal var lambda_6: ComposableLambda = ComposableLambdaImpl(139076404, false, ComposableSingletonsFakeLauncherActivityKt14)

    internal var lambda_7: ComposableLambda = ComposableLambdaImpl(1220884691, false, ComposableSingletonsFakeLauncherActivityKt15)

    internal var lambda_8: ComposableLambda = ComposableLambdaImpl(-1140401039, false, ComposableSingletonsFakeLauncherActivityKt16)

    internal var lambda_9: ComposableLambda = ComposableLambdaImpl(-1952369491, false, ComposableSingletonsFakeLauncherActivityKt17)

    /**
     * From here on, entries take a scope before the composer and the flag value.
     */
    internal var lambda_10: ComposableLambda = ComposableLambdaImpl(123680993, false, ComposableSingletonsFakeLauncherActivityKt2)

    internal var lambda_11: ComposableLambda = ComposableLambdaImpl(-753476482, false, ComposableSingletonsFakeLauncherActivityKt3)

    internal var lambda_12: ComposableLambda = ComposableLambdaImpl(-1045862307, false, ComposableSingletonsFakeLauncherActivityKt4)

    internal var lambda_13: ComposableLambda = ComposableLambdaImpl(-1564391023, false, ComposableSingletonsFakeLauncherActivityKt5)

    internal var lambda_14: ComposableLambda = ComposableLambdaImpl(1313692538, false, ComposableSingletonsFakeLauncherActivityKt6)

    internal var lambda_15: ComposableLambda = ComposableLambdaImpl(1021306713, false, ComposableSingletonsFakeLauncherActivityKt7)

    internal var lambda_16: ComposableLambda = ComposableLambdaImpl(728920888, false, ComposableSingletonsFakeLauncherActivityKt8)

    internal var lambda_17: ComposableLambda = ComposableLambdaImpl(144149238, false, ComposableSingletonsFakeLauncherActivityKt9)
}
