// Compat layer over Compose runtime 1.7.6 (androidx.compose.runtime.internal.ComposableLambdaKt):
// R8's short name for rememberComposableLambda, called with the caller's composer.
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

public final class h_2 {
    private h_2() {
    }

    public static ComposableLambda d(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
