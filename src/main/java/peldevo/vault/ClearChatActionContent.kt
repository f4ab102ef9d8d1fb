package peldevo.vault

import androidx.compose.foundation.layout.Y_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

/**
 * Used as an action slot that draws an icon button wired to onClearChat.
 */
class ClearChatActionContent(private val onClearChat: B3.a_2<r3.g>) : B3.f_2<Y_2, j_2, Int, r3.g> {
    override fun invoke(topAppBarScope: Y_2, composer: j_2, i: Int): r3.g {
        // Masking with 17 keeps bits 0 and 4, so the body is skipped only when exactly bit 4 is
        // set and B() returns true.
        if ((i and 17) == 16 && (composer as n_2).B()) {
            composer.R()
        } else {
            androidx.compose.material3.d_2.f(
                this.onClearChat,
                null,
                false,
                null,
                null,
                `ComposableSingletons$AssistantActivityKt`.INSTANCE.`getLambda_3$app_release`(),
                composer,
                196608,
                30
            )
        }
        return r3.g.a
    }
}
