// Compat layer over Compose runtime 1.7.6 (androidx.compose.runtime): R8's merged static holder b_2,
// handing on to Updater.set (D), mutableStateOf (x) and LaunchedEffect (f) with the caller's composer.
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    private b_2() {
    }

    /** Updater.set(value, block): the body of the inline Updater.set. */
    public static <T, V> void D(Function2<? super T, ? super V, Unit> block, Composer composer, V value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** mutableStateOf(value) with the default structural equality policy. */
    public static <T> MutableState<T> x(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** LaunchedEffect(key1, block). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void f(Function2<?, ?, ?> block, Composer composer, Object key1) {
        EffectsKt.LaunchedEffect(key1, (Function2) block, composer, 0);
    }
}
