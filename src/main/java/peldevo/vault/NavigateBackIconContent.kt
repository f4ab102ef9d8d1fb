package peldevo.vault

import androidx.compose.runtime.Composer

/**
 * Used as a content lambda that draws an icon button wired to onNavigateBack.
 */
class NavigateBackIconContent(private val onNavigateBack: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // The body is skipped only when the low two bits of changed equal 2 and the composer is skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconButton(
                this.onNavigateBack,
                null,
                false,
                null,
                null,
                AssistantComposables.backIcon,
                composer,
                196608,
                30
            )
        }
        return Unit
    }
}
