package peldevo.vault

import app.vault.Message
import app.vault.SwitchingComposable
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/**
 * Draws one message bubble for the row at index. Every element of items must be a Message, or the
 * cast fails.
 */
class MessageItemContent(
    private val items: List<*>,
    private val onSendMessage: B3.c_2<String, r3.g>,
    private val clipboardManager: ClipboardManager,
    private val context: Context
) : Lambda<r3.g>(4), B3.g<androidx.compose.foundation.lazy.b_2, Int, j_2, Int, r3.g> {

    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.b_2,
        index: Int,
        composer: j_2,
        changed: Int
    ): r3.g {
        var dirty: Int
        // When bits 1-2 of changed are clear, 4 is set if g(itemScope) is true, otherwise 2.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as n_2).g(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // When bits 4-5 are clear, 32 is set if e(index) is true, otherwise 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as n_2).e(index)) 32 else 16)
        }
        // z is false only when the masked bits equal 146. For example, changed = 0 with both
        // checks false gives dirty = 18, and 18 and 147 = 18, so z is true.
        val z = (dirty and 0x93) != 146
        val forceRecompose = dirty and 1
        val composerImpl = composer as n_2
        if (composerImpl.O(forceRecompose, z)) {
            val message = items[index] as Message
            composerImpl.W(-1045611607)
            composerImpl.W(797558095)
            val sendChanged = composerImpl.g(onSendMessage)
            var rememberedSuggestion = composerImpl.L()
            val empty = androidx.compose.runtime.i_2.a
            // The suggestion callback is rebuilt only when onSendMessage changes or the slot is
            // empty.
            if (sendChanged || rememberedSuggestion === empty) {
                rememberedSuggestion = SuggestionSendCallback(onSendMessage)
                composerImpl.g0(rememberedSuggestion)
            }
            @Suppress("UNCHECKED_CAST")
            val onSuggestionClick = rememberedSuggestion as B3.c_2<String, r3.g>
            composerImpl.p(false)
            composerImpl.W(797565917)
            val copyChanged = composerImpl.i(clipboardManager) or composerImpl.i(context)
            var rememberedCopy = composerImpl.L()
            // The copy callback is rebuilt when either clipboardManager or context changes.
            if (copyChanged || rememberedCopy === empty) {
                rememberedCopy = CopyMessageCallback(clipboardManager, context)
                composerImpl.g0(rememberedCopy)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopyClick = rememberedCopy as B3.c_2<String, r3.g>
            composerImpl.p(false)
            SwitchingComposable(message, onSuggestionClick, onCopyClick, 0, 1).invoke(composerImpl, 0)
            // This closes the W at 372; the inner W calls were closed after each callback.
            composerImpl.p(false)
            return r3.g.a
        }
        composerImpl.R()
        return r3.g.a
    }
}
