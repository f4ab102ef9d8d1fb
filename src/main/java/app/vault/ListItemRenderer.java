/*
 * One-argument builder for lazy lists. invoke receives the list scope and adds the bound items to
 * it through one of three item builders chosen by selector.
 */
package app.vault;

import java.util.List;

public final class ListItemRenderer implements kotlin.jvm.functions.Function1 {
    public final int selector;
    /**
     * items is a raw List, so the element type each builder expects is not checked here.
     */
    public final List items;

    public ListItemRenderer(int selector, List items) {
        this.selector = selector;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope) {
        // scope must cast to LazyListScope on every branch, or invoke throws ClassCastException.
        switch (selector) {
            // Selector 0 builds lockbox rows and 1 builds access-log rows; any other value builds
            // launcher entries.
            case 0:
                return DatabaseInspectorActivityKt.lockboxItems(items, (androidx.compose.foundation.lazy.LazyListScope) scope);
            case 1:
                return DatabaseInspectorActivityKt.accessLogItems(items, (androidx.compose.foundation.lazy.LazyListScope) scope);
            default:
                return FakeLauncherActivityKt.launcherItems(items, (androidx.compose.foundation.lazy.LazyListScope) scope);
        }
    }
}
