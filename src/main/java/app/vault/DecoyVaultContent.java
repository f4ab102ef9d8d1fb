package app.vault;

import kotlin.jvm.functions.Function2;

/**
 * Composable body for the decoy vault, built from viewModel, a content callback and changed.
 * Selector 0 renders the vault host and any other value the settings screen. composer and flags come
 * fresh from each invoke.
 */
public final class DecoyVaultContent implements Function2 {
    public final int selector;
    public final DecoyVaultViewModel viewModel;
    public final kotlin.jvm.functions.Function0 content;
    public final int changed;

    public DecoyVaultContent(DecoyVaultViewModel viewModel, kotlin.jvm.functions.Function0 content,
                                       int changed, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int selector = this.selector;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        int flags = (Integer) arg1;
        switch (selector) {
            case 0:
                return DecoyVaultActivityKt.decoyVaultHostContent(this.viewModel, this.content, this.changed, composer, flags);
            default:
                return DecoyVaultActivityKt.decoySettingsScreenContent(this.viewModel, this.content, this.changed, composer, flags);
        }
    }
}
