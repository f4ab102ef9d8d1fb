package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Used as an action slot that draws an icon button wired to onClearChat.
 */
class ClearChatActionContent(private val onClearChat: () -> Unit) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(topAppBarScope: RowScope, composer: Composer, changed: Int): Unit {
        // Masking with 17 keeps bits 0 and 4, so the body is skipped only when exactly bit 4 is
        // set and the composer is skipping.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconButton(
                this.onClearChat,
                null,
                false,
                null,
                null,
                AssistantComposables.clearChatIcon,
                composer,
                196608,
                30
            )
        }
        return Unit
    }
}
