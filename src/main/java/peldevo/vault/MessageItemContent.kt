package peldevo.vault

import app.vault.Message
import app.vault.SwitchingComposable
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Draws one message bubble for the row at index. Every element of items must be a Message, or the
 * cast fails.
 */
class MessageItemContent(
    private val items: List<*>,
    private val onSendMessage: (String) -> Unit,
    private val clipboardManager: ClipboardManager,
    private val context: Context
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ): Unit {
        var dirty: Int
        // When bits 1-2 of changed are clear, 4 is set if changed(itemScope) is true, otherwise 2.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // When bits 4-5 are clear, 32 is set if changed(index) is true, otherwise 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // parametersChanged is false only when the masked bits equal 146. For example, changed = 0 with both
        // checks false gives dirty = 18, and 18 and 147 = 18, so parametersChanged is true.
        val parametersChanged = (dirty and 0x93) != 146
        val forceRecompose = dirty and 1
        if (composer.shouldExecute(parametersChanged, forceRecompose)) {
            val message = items[index] as Message
            composer.startReplaceGroup(-1045611607)
            composer.startReplaceGroup(797558095)
            val sendChanged = composer.changed(onSendMessage)
            var rememberedSuggestion = composer.rememberedValue()
            val empty = Composer.Empty
            // The suggestion callback is rebuilt only when onSendMessage changes or the slot is
            // empty.
            if (sendChanged || rememberedSuggestion === empty) {
                rememberedSuggestion = SuggestionSendCallback(onSendMessage)
                composer.updateRememberedValue(rememberedSuggestion)
            }
            @Suppress("UNCHECKED_CAST")
            val onSuggestionClick = rememberedSuggestion as (String) -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(797565917)
            val copyChanged = composer.changedInstance(clipboardManager) or composer.changedInstance(context)
            var rememberedCopy = composer.rememberedValue()
            // The copy callback is rebuilt when either clipboardManager or context changes.
            if (copyChanged || rememberedCopy === empty) {
                rememberedCopy = CopyMessageCallback(clipboardManager, context)
                composer.updateRememberedValue(rememberedCopy)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopyClick = rememberedCopy as (String) -> Unit
            composer.endReplaceGroup()
            SwitchingComposable(message, onSuggestionClick, onCopyClick, 0, 1).invoke(composer, 0)
            // This closes the first startReplaceGroup; the inner ones were closed after each callback.
            composer.endReplaceGroup()
            return Unit
        }
        composer.skipToGroupEnd()
        return Unit
    }
}
