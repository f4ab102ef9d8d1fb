package app.vault;

import kotlin.jvm.functions.Function2;

/**
 * Renders one row from title, subtitle and changed. Selector 0 uses the inspector layout and any
 * other value uses the decoy layout.
 */
public final class DetailRowContent implements Function2 {
    public final int selector;
    public final String title;
    public final String subtitle;
    public final int changed;

    /**
     * Parameter order is changed, then selector, then the strings. Both ints sit side by side, so
     * swapping them still compiles but renders the wrong row.
     */
    public DetailRowContent(int changed, int selector, String title, String subtitle) {
        this.selector = selector;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int selector = this.selector;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        int flags = (Integer) arg1;
        switch (selector) {
            case 0:
                return DatabaseInspectorActivityKt.inspectorRowContent(this.title, this.subtitle, this.changed, composer, flags);
            default:
                return DecoyVaultActivityKt.decoyRowContent(this.title, this.subtitle, this.changed, composer, flags);
        }
    }
}
