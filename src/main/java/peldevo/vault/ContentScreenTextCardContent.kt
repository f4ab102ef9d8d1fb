/*
 * Renders the body of an opened lockbox card as a composable lambda that its caller invokes with a
 * Column scope: a scrolling text area above one right-aligned button. When isText is true, the
 * button runs a handler built by MainThunkRouter from the clipboard manager, the text and the
 * context. Otherwise it runs a DownloadContentAction built from onDownload and contentData. Both
 * handlers are remembered, so recomposition reuses them until a key changes.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vault.DownloadContentAction
import app.vault.MainThunkRouter
import app.vault.Screen

/** The text card of an opened text lockbox, with Copy. */
internal class ContentScreenTextCardContent(
    private val contentText: String,
    private val isText: Boolean,
    private val clipboardManager: ClipboardManager,
    private val context: Context,
    private val onDownload: (Screen.Content) -> Unit,
    private val contentData: Screen.Content,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Neither receiver nor changed is read, and there is no skip check, so each call composes the
     * whole body.
     */
    override fun invoke(receiver: ColumnScope, composer: Composer, changed: Int) {
        composer.raw {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives the text only the height the button row leaves, and verticalScroll
            // lets longer text scroll inside it.
            Text(
                text = contentText,
                modifier = Modifier.padding(16.dp).weight(1f).verticalScroll(rememberScrollState()),
            )
            // align(End) overrides the column's Start alignment for this row only.
            Row(
                modifier = Modifier.align(Alignment.End),
            ) {
                // Text content gets a copy action; any other content is handed to onDownload.
                if (isText) {
                    // Keyed on every captured value, so the click handler is rebuilt only when one
                    // of them changes.
                    val action = remember(clipboardManager, contentText, context) {
                        // The cast to () -> Unit is unchecked, which is why the file suppresses
                        // UNCHECKED_CAST.
                        MainThunkRouter(clipboardManager, contentText, context, 10) as () -> Unit
                    }
                    Button(
                        onClick = action,
                        content = MainActivityComposables.copyTextLabel.asComposable(),
                    )
                } else {
                    // Same keying as the copy handler, so a new content value gets a new handler.
                    val action = remember(onDownload, contentData) {
                        DownloadContentAction(onDownload, contentData, 2) as () -> Unit
                    }
                    Button(
                        onClick = action,
                        content = MainActivityComposables.cardDownloadLabel.asComposable(),
                    )
                }
            }
        }
        }
    }
}
