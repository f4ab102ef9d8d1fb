package peldevo.vault;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Calls a raw composable block with the caller's composer: a singleton block (a ComposableLambda
 * of every arity), a router or a hand-written (Composer, Int) class. The casts are plain Java
 * casts, so a block of several arities is called with the one that is asked for.
 */
final class RawComposableBlocks {
    private RawComposableBlocks() {
    }

    @SuppressWarnings("unchecked")
    static Object invoke(Object block, Composer composer, int changed) {
        return ((Function2<Composer, Integer, Object>) block).invoke(composer, changed);
    }

    @SuppressWarnings("unchecked")
    static Object invoke(Object block, Object scope, Composer composer, int changed) {
        return ((Function3<Object, Composer, Integer, Object>) block).invoke(scope, composer, changed);
    }
}
