package app.vault;

import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Composable content for the table rows of items and their changed flags. Selector 0 renders lockbox
 * rows and any other value renders access-log rows.
 */
public final class InspectorTableContent implements Function2 {
    public final int selector;
    public final List items;
    public final int changed;

    public InspectorTableContent(List items, int changed, int selector) {
        this.selector = selector;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int selector = this.selector;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // arg1 is unboxed to int, so a null flags argument throws NullPointerException before any
        // branch runs.
        int flags = (Integer) arg1;
        switch (selector) {
            case 0:
                return DatabaseInspectorActivityKt.lockboxTableContent(this.items, this.changed, composer, flags);
            default:
                return DatabaseInspectorActivityKt.accessLogTableContent(this.items, this.changed, composer, flags);
        }
    }
}
