/*
 * Draws the content screen's body inside a padded column. When decryptedContent is null it shows a
 * cannot-display message with a download button. Otherwise it picks a preview by the lockbox MIME
 * type prefix: image, video, text, or a fallback message. It always adds change-lock and delete
 * buttons, plus a relock button when the lockbox has protection. Each layout node is opened with
 * startReusableNode, configured through Updater and closed with endNode in strict nesting order,
 * and each branch sits in its own replace group. Remembered values, such as the download actions,
 * the temporary video file and the video view factory, are rebuilt only when their inputs change.
 */
package peldevo.vault

import android.content.ClipboardManager
import android.content.Context
import android.widget.VideoView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import peldevo.vault.data.Lockbox
import peldevo.vault.data.ProtectionType
import app.vault.DownloadContentAction
import app.vault.MultiCallbackAdapter
import app.vault.Screen

/**
 * Captures the screen's data and callbacks so the body can be passed where a content lambda taking
 * padding, composer and a changed mask is expected; no field is reassigned after construction.
 */
internal class ContentScreenBody(
    private val decryptedContent: ByteArray?,
    private val onDownload: (Screen.Content) -> Unit,
    private val contentData: Screen.Content,
    private val lockbox: Lockbox,
    private val onRelock: () -> Unit,
    private val onChangeLock: () -> Unit,
    private val onDelete: () -> Unit,
    private val context: Context,
    private val clipboardManager: ClipboardManager,
) : (PaddingValues, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // dirty starts as changed. If the caller left padding's bits (mask 6) empty, the composer
        // compares padding itself and records 4 for changed or 2 for the same, so changed=0 with
        // equal padding gives dirty=2.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(padding)) 4 else 2)
        }
        // Skipping needs the bits under 0x13 to equal 18, meaning bit 0x10 and the unchanged flag
        // 2 are set and bit 0x1 is clear; with dirty=2 the masked value is 2, so the body runs
        // again.
        if ((dirty and 0x13) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The column fills the screen, is inset by the given padding, then by the navigation bar,
        // then by 16 dp on every side, with 16 dp between children.
        val fillMaxSize = Modifier.fillMaxSize()
        val paddedModifier = fillMaxSize.padding(padding)
        val navigationBarsModifier = paddedModifier.navigationBarsPadding()
        val spacing = 16f
        val columnModifier = navigationBarsModifier.padding(spacing.dp)
        val arrangement = Arrangement.spacedBy(spacing.dp)
        val columnPolicy = columnMeasurePolicy(arrangement, Alignment.Start, composer, 6)

        // Outer column node
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(columnModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        // Opens the outer column node, creating it on first composition and reusing it afterwards;
        // it stays open until the final endNode, so every element emitted below becomes its child.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied to the node only when inserting or when it differs from the
        // remembered value, so an unchanged hash is not written again on recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(materializedModifier, setModifier)

        // Null content takes this branch, which shows the original file name and a download button
        // instead of any preview.
        if (decryptedContent == null) {
            // Each branch opens a group with its own key, closed by the matching endReplaceGroup
            // call, so switching branches replaces slots instead of reusing them.
            composer.startReplaceGroup(-310580258)
            // The inner column takes all leftover height (weight 1, fill) so its messages sit
            // centered and the download button below it ends up at the bottom.
            val innerModifier = LayoutWeightElement(1.0f, true).then(
                Modifier.fillMaxWidth(),
            )
            val centerHorizontally = Alignment.CenterHorizontally
            val innerPolicy = columnMeasurePolicy(
                Arrangement.Center,
                centerHorizontally,
                composer,
                54,
            )
            val innerKeyHash = composer.compoundKeyHash
            val innerLocalMap = composer.currentCompositionLocalMap
            val innerMaterialized = composer.materialize(innerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(innerLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                composer.updateRememberedValue(innerKeyHash)
                composer.apply(innerKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(innerMaterialized, setModifier)
            val typographyLocal = LocalTypography
            Text(
                "This file's content cannot be displayed.", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, composer.consume(typographyLocal).titleMedium, composer, 6, 0, 65534,
            )
            // The original file name is shown in bold between the two messages.
            Text(
                lockbox.originalFileName, null, 0L, 0L, null, FontWeight.Bold, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, composer.consume(typographyLocal).bodyLarge, composer, 196608, 0, 65502,
            )
            Text(
                "You can download it to your device.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer.consume(typographyLocal).bodyMedium, composer, 6, 0, 65534,
            )
            // Closes the inner column before the button, so the button becomes a sibling in the
            // outer column rather than part of the centered block.
            composer.endNode()
            composer.startReplaceGroup(-2088205991)
            // The download action is remembered and rebuilt only when onDownload or contentData
            // changes, or when the slot still holds Composer.Empty; the last argument is 0 here
            // and 1 for the image overlay button.
            val downloadChanged = composer.changed(onDownload) or composer.changedInstance(contentData)
            var onClick = composer.rememberedValue()
            if (downloadChanged || onClick === Composer.Empty) {
                onClick = DownloadContentAction(onDownload, contentData, 0)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            OutlinedButton(
                onClick as () -> Unit, Modifier.fillMaxWidth(), false, null,
                null, null, null, null, null,
                MainActivityComposables.fileDownloadLabel, composer, 805306416, 508,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-309552329)
            // The MIME type prefix picks the preview: image/ first, then video/, then text/ inside
            // the last branch; a type matching none shows a generic message in the card.
            val isImage = lockbox.mimeType.startsWith("image/")
            val topStart = Alignment.TopStart
            if (isImage) {
                composer.startReplaceGroup(-309498141)
                // The box fills the width, takes leftover height and clips its content to corners
                // rounded by 12 percent.
                val boxModifier = Modifier.fillMaxWidth().then(LayoutWeightElement(1.0f, true))
                    .clip(RoundedCornerShape(12))
                val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                val boxScope = BoxScopeInstance
                // The image is cropped to fill the box and is emitted before the button, so the
                // button is drawn on top of it.
                Image(
                    composer.rawValue { rememberImagePainter(decryptedContent) },
                    "Decrypted Image", fillMaxSize, null, ContentScale.Crop, 0.0f, null, composer,
                    25008, 104,
                )
                composer.startReplaceGroup(1960837432)
                val downloadChanged = composer.changed(onDownload) or composer.changedInstance(contentData)
                var onClick = composer.rememberedValue()
                if (downloadChanged || onClick === Composer.Empty) {
                    onClick = DownloadContentAction(onDownload, contentData, 1)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // BottomEnd alignment from the box scope pins the download button to the image's
                // bottom end corner, inset by 16 dp.
                val buttonModifier = with(boxScope) { Modifier.align(Alignment.BottomEnd) }.padding(spacing.dp)
                val colorSchemeLocal = LocalColorScheme
                // Semi-transparent container so the button stays readable over the image
                val containerColor = composer.consume(colorSchemeLocal).surface.copy(alpha = 0.7f)
                val unspecifiedColor = Color.Unspecified
                TextButton(
                    onClick as () -> Unit, buttonModifier, false, null,
                    with(ButtonDefaults) { composer.consume(colorSchemeLocal).defaultTextButtonColors }
                        .copy(containerColor, unspecifiedColor, unspecifiedColor, unspecifiedColor),
                    null, null, null, null,
                    MainActivityComposables.imageDownloadLabel, composer, 805306368, 492,
                )
                composer.endNode()
                composer.endReplaceGroup()
            } else if (lockbox.mimeType.startsWith("video/")) {
                composer.startReplaceGroup(-308119075)
                val boxModifier = Modifier.fillMaxWidth().then(LayoutWeightElement(1.0f, true))
                    .clip(RoundedCornerShape(12))
                val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materialize(boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
                // VideoView plays from a URI, so the decrypted bytes go to a temporary cache file.
                // It is written once for these bytes and deleted when the video leaves the screen.
                val contentChanged = composer.changedInstance(decryptedContent)
                var rememberedFile = composer.rememberedValue()
                // changedInstance compares by identity, so a new byte array with equal contents
                // still creates a new temporary file.
                if (contentChanged || rememberedFile === Composer.Empty) {
                    // createTempFile gives each call a unique name, so files from repeated
                    // compositions do not overwrite one another; an IOException from creating or
                    // writing the file propagates out of invoke.
                    rememberedFile = File.createTempFile("temp_video", ".mp4", context.cacheDir)
                    FileOutputStream(rememberedFile).use { it.write(decryptedContent) }
                    composer.updateRememberedValue(rememberedFile)
                }
                val file = rememberedFile as File
                // The effect is keyed on file, so when a new file replaces the old one, the old
                // file is deleted as well, not only when the view leaves.
                val deleteOnLeave: @Composable () -> Unit = { DisposableEffect(file) { onDispose { file.delete() } } }
                (deleteOnLeave as (Composer, Int) -> Unit)(composer, 0)
                composer.startReplaceGroup(1960879813)
                val fileChanged = composer.changedInstance(file)
                var factory = composer.rememberedValue()
                // The factory passed to AndroidView is remembered and rebuilt only when the file
                // instance changes.
                if (fileChanged || factory === Composer.Empty) {
                    factory = MultiCallbackAdapter(4, file)
                    composer.updateRememberedValue(factory)
                }
                composer.endReplaceGroup()
                AndroidView(factory as (Context) -> VideoView, fillMaxSize, null, composer, 48, 4)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-307264219)
                val isText = lockbox.mimeType.startsWith("text/")
                // Text types are decoded with the platform default charset, so the result depends
                // on the device setting; byte sequences invalid in that charset become replacement
                // characters rather than failing.
                val text: String = if (isText) {
                    String(decryptedContent, Charset.defaultCharset())
                } else {
                    "File content cannot be displayed."
                }
                // The card takes the leftover height; its content lambda is remembered under a
                // fixed key and receives the text, the isText flag, the clipboard manager, the
                // context and the download callback.
                Card(
                    Modifier.fillMaxWidth().then(LayoutWeightElement(1.0f, true)),
                    null, null, null, null,
                    rememberComposableLambda(
                        -1537939238, true,
                        ContentScreenTextCardContent(text, isText, clipboardManager, context, onDownload, contentData),
                        composer, 0,
                    ),
                    composer, 196608, 30,
                )
                composer.endReplaceGroup()
            }
            // Closes the non-null group opened before the MIME checks, after whichever inner group
            // ran.
            composer.endReplaceGroup()
        }
        // The relock button sits in its own group so its appearing or disappearing does not shift
        // the slots of the buttons after it; it is shown for every protection type except NONE.
        composer.startReplaceGroup(-2088039736)
        if (lockbox.protectionType != ProtectionType.NONE) {
            OutlinedButton(
                onRelock, Modifier.fillMaxWidth(), false, null,
                null, null, null, null, null,
                MainActivityComposables.relockLabel, composer, 805306416, 508,
            )
        }
        composer.endReplaceGroup()
        val fillWidth = Modifier.fillMaxWidth()
        val singletons = MainActivityComposables
        // Change lock and delete are always present, in this order, at the bottom of the column.
        OutlinedButton(
            onChangeLock, fillWidth, false, null, null, null, null, null, null,
            singletons.changeLockLabel, composer, 805306416, 508,
        )
        TextButton(
            onDelete, Modifier.fillMaxWidth(), false, null,
            null, null, null, null, null, singletons.deleteLockboxLabel, composer, 805306416, 508,
        )
        // Closes the outer column; each startReusableNode above is matched by exactly one endNode.
        composer.endNode()
    }
}
