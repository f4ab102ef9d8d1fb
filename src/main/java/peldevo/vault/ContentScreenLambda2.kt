package peldevo.vault

import android.content.ClipboardManager
import android.content.Context
import android.widget.VideoView
import androidx.compose.foundation.layout.`WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1`
import androidx.compose.material3.O0_2
import androidx.compose.material3.U0_2
import androidx.compose.material3.V0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ComposerImpl
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import peldevo.vault.data.Lockbox
import peldevo.vault.data.ProtectionType
import app.vault.ContentActionRunner
import app.vault.MultiCallbackAdapter
import app.vault.Screen

/**
 * Padding-scoped body of the content screen. It shows the decrypted bytes as an image, video or
 * text card, or a download prompt when there are none. The relock, change-lock and delete buttons
 * follow in one spaced column.
 */
internal class ContentScreenLambda2(
    private val decryptedContent: ByteArray?,
    private val onDownload: (Screen.Content) -> Unit,
    private val contentData: Screen.Content,
    private val lockbox: Lockbox,
    private val onRelock: () -> Unit,
    private val onChangeLock: () -> Unit,
    private val onDelete: () -> Unit,
    private val context: Context,
    private val clipboardManager: ClipboardManager,
) : (androidx.compose.foundation.layout.Q_2, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: androidx.compose.foundation.layout.Q_2, composer: Composer, changed: Int) {
        // Bit 4 marks padding as changed and bit 2 as unchanged; the caller's bits are used when
        // they already say which.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as ComposerImpl).g(padding)) 4 else 2)
        }
        // When the padding is unchanged and the composer allows skipping, the whole body is
        // skipped and its previous output is kept.
        if ((dirty and 0x13) == 18) {
            val n = composer as ComposerImpl
            if (n.B()) {
                n.R()
                return
            }
        }
        val modifier = androidx.compose.ui.o_2.a
        val fillMaxSize = androidx.compose.foundation.layout.a0_2.c
        val paddedModifier = androidx.compose.foundation.layout.b_2.s(fillMaxSize, padding)
        val navigationBarsModifier = androidx.compose.ui.a_2.a(
            paddedModifier,
            `WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1`(),
        )
        val spacing = 16f
        val columnModifier = androidx.compose.foundation.layout.b_2.t(navigationBarsModifier, spacing)
        val arrangement = androidx.compose.foundation.layout.h_2.h(spacing)
        val columnPolicy = androidx.compose.foundation.layout.o_2.a(arrangement, androidx.compose.ui.d_2.T, composer, 6)
        val n = composer as ComposerImpl

        // Outer column node
        val keyHash = n.P
        val localMap = n.m()
        val materializedModifier = androidx.compose.ui.a_2.c(composer, columnModifier)
        val nodeConstructor = androidx.compose.ui.node.g.b
        // A node is created only on first insertion; on later passes the existing one is reused
        // and only its properties below are updated.
        n.Z()
        if (n.O_3) {
            n.l(nodeConstructor)
        } else {
            n.j0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g.f
        androidx.compose.runtime.b_2.D(setMeasurePolicy, composer, columnPolicy)
        val setLocalMap = androidx.compose.ui.node.g.e
        androidx.compose.runtime.b_2.D(setLocalMap, composer, localMap)
        val setKeyHash = androidx.compose.ui.node.g.g
        // The key hash is written on insertion or when the stored value differs, so unchanged
        // nodes are not touched.
        if (n.O_3 || n.L() != keyHash) {
            D.n_2.v(keyHash, n, keyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g.d
        androidx.compose.runtime.b_2.D(setModifier, composer, materializedModifier)
        val empty = androidx.compose.runtime.i_2.a

        // With no decrypted bytes, only the file name and a download button are shown.
        if (decryptedContent == null) {
            // Each branch opens a group with its own key, closed by the matching p call, so
            // switching branches replaces slots instead of reusing them.
            n.W(-310580258)
            val innerModifier = androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true).then(
                androidx.compose.foundation.layout.a0_2.c(modifier, 1.0f),
            )
            val centerHorizontally = androidx.compose.ui.d_2.U
            val innerPolicy = androidx.compose.foundation.layout.o_2.a(
                androidx.compose.foundation.layout.h_2.e,
                centerHorizontally,
                composer,
                54,
            )
            val innerKeyHash = n.P
            val innerLocalMap = n.m()
            val innerMaterialized = androidx.compose.ui.a_2.c(composer, innerModifier)
            n.Z()
            if (n.O_3) {
                n.l(nodeConstructor)
            } else {
                n.j0()
            }
            androidx.compose.runtime.b_2.D(setMeasurePolicy, composer, innerPolicy)
            androidx.compose.runtime.b_2.D(setLocalMap, composer, innerLocalMap)
            if (n.O_3 || n.L() != innerKeyHash) {
                D.n_2.v(innerKeyHash, n, innerKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.D(setModifier, composer, innerMaterialized)
            val typography = V0_2.a
            O0_2.b(
                "This file's content cannot be displayed.", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, (n.k(typography) as U0_2).h, composer, 6, 0, 65534,
            )
            O0_2.b(
                lockbox.originalFileName, null, 0L, 0L, null, androidx.compose.ui.text.font.l_2.M, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, (n.k(typography) as U0_2).j, composer, 196608, 0, 65502,
            )
            O0_2.b(
                "You can download it to your device.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, (n.k(typography) as U0_2).k, composer, 6, 0, 65534,
            )
            n.p(true)
            n.W(-2088205991)
            // The click lambda is stored and rebuilt only when onDownload or contentData change;
            // otherwise the stored one is passed, so the button sees the same instance.
            val downloadChanged = n.g(onDownload) or n.i(contentData)
            var onClick = n.L()
            if (downloadChanged || onClick === empty) {
                onClick = ContentActionRunner(onDownload, contentData, 0)
                n.g0(onClick)
            }
            n.p(false)
            androidx.compose.material3.d_2.g(
                onClick as () -> Unit, androidx.compose.foundation.layout.a0_2.c(modifier, 1.0f), false, null,
                null, null, null, null, null,
                ComposableSingletonsMainActivityKt.lambda_48, composer, 805306416, 508,
            )
            n.p(false)
        } else {
            n.W(-309552329)
            // The MIME prefix decides the view: image first, then video, then text, and anything
            // else gets a placeholder.
            val isImage = lockbox.mimeType.startsWith("image/")
            val topStart = androidx.compose.ui.d_2.H
            if (isImage) {
                n.W(-309498141)
                val boxModifier = androidx.compose.ui.draw.e_2.a(
                    androidx.compose.foundation.layout.a0_2.c(modifier, 1.0f).then(androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true)),
                    L.e_2.a(12),
                )
                val boxPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
                val boxKeyHash = n.P
                val boxLocalMap = n.m()
                val boxMaterialized = androidx.compose.ui.a_2.c(composer, boxModifier)
                n.Z()
                if (n.O_3) {
                    n.l(nodeConstructor)
                } else {
                    n.j0()
                }
                androidx.compose.runtime.b_2.D(setMeasurePolicy, composer, boxPolicy)
                androidx.compose.runtime.b_2.D(setLocalMap, composer, boxLocalMap)
                if (n.O_3 || n.L() != boxKeyHash) {
                    D.n_2.v(boxKeyHash, n, boxKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.D(setModifier, composer, boxMaterialized)
                val boxScope = androidx.compose.foundation.layout.n_2.b
                // The fill, drawn at full size, is clipped to 12 rounded corners by the box
                // modifier above.
                androidx.compose.foundation.g.c(
                    com.google.crypto.tink.shaded.protobuf.B0_2.C(decryptedContent, composer),
                    "Decrypted Image", fillMaxSize, null, androidx.compose.ui.layout.f_2.a, 0.0f, null, composer,
                    25008, 104,
                )
                n.W(1960837432)
                val downloadChanged = n.g(onDownload) or n.i(contentData)
                var onClick = n.L()
                if (downloadChanged || onClick === empty) {
                    onClick = ContentActionRunner(onDownload, contentData, 1)
                    n.g0(onClick)
                }
                n.p(false)
                // The download button sits in one corner of the box, inset by the same 16 spacing,
                // drawn over the image.
                val buttonModifier = androidx.compose.foundation.layout.b_2.t(
                    boxScope.e(androidx.compose.ui.d_2.P),
                    spacing,
                )
                val colorSchemeLocal = androidx.compose.material3.w_2.a
                // Semi-transparent container so the button stays readable over the image
                val containerColor = androidx.compose.ui.graphics.r_2.b(
                    0.7f,
                    (n.k(colorSchemeLocal) as androidx.compose.material3.v_2).p,
                )
                val unspecifiedColor = androidx.compose.ui.graphics.r_2.g
                androidx.compose.material3.d_2.h(
                    onClick as () -> Unit, buttonModifier, false, null,
                    androidx.compose.material3.j_2.c(n.k(colorSchemeLocal) as androidx.compose.material3.v_2)
                        .a(containerColor, unspecifiedColor, unspecifiedColor, unspecifiedColor),
                    null, null, null, null,
                    ComposableSingletonsMainActivityKt.lambda_49, composer, 805306368, 492,
                )
                // Closes the box node, then its branch group.
                n.p(true)
                n.p(false)
            } else if (lockbox.mimeType.startsWith("video/")) {
                n.W(-308119075)
                val boxModifier = androidx.compose.ui.draw.e_2.a(
                    androidx.compose.foundation.layout.a0_2.c(modifier, 1.0f).then(androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true)),
                    L.e_2.a(12),
                )
                val boxPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
                val boxKeyHash = n.P
                val boxLocalMap = n.m()
                val boxMaterialized = androidx.compose.ui.a_2.c(composer, boxModifier)
                n.Z()
                if (n.O_3) {
                    n.l(nodeConstructor)
                } else {
                    n.j0()
                }
                androidx.compose.runtime.b_2.D(setMeasurePolicy, composer, boxPolicy)
                androidx.compose.runtime.b_2.D(setLocalMap, composer, boxLocalMap)
                if (n.O_3 || n.L() != boxKeyHash) {
                    D.n_2.v(boxKeyHash, n, boxKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.D(setModifier, composer, boxMaterialized)
                // VideoView plays from a URI, so the decrypted bytes go to a temporary cache file.
                // It is written once for these bytes and deleted when the video leaves the screen.
                val contentChanged = n.i(decryptedContent)
                var rememberedFile = n.L()
                if (contentChanged || rememberedFile === empty) {
                    rememberedFile = File.createTempFile("temp_video", ".mp4", context.cacheDir)
                    FileOutputStream(rememberedFile).use { it.write(decryptedContent) }
                    n.g0(rememberedFile)
                }
                val file = rememberedFile as File
                val deleteOnLeave: @Composable () -> Unit = { DisposableEffect(file) { onDispose { file.delete() } } }
                (deleteOnLeave as (Composer, Int) -> Unit)(composer, 0)
                n.W(1960879813)
                // The factory is rebuilt when the file argument differs from the stored one.
                val fileChanged = n.i(file)
                var factory = n.L()
                if (fileChanged || factory === empty) {
                    factory = MultiCallbackAdapter(4, file)
                    n.g0(factory)
                }
                n.p(false)
                androidx.compose.ui.viewinterop.e_2.b(factory as (Context) -> VideoView, fillMaxSize, null, composer, 48, 4)
                n.p(true)
                n.p(false)
            } else {
                n.W(-307264219)
                val isText = lockbox.mimeType.startsWith("text/")
                val text: String = if (isText) {
                    // Text is decoded with the platform default charset, which on Android is
                    // UTF-8.
                    String(decryptedContent, Charset.defaultCharset())
                } else {
                    "File content cannot be displayed."
                }
                androidx.compose.material3.d_2.c(
                    androidx.compose.foundation.layout.a0_2.c(modifier, 1.0f).then(androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true)),
                    null, null, null, null,
                    androidx.compose.runtime.internal.h_2.d(
                        -1537939238,
                        ContentScreenTextCardContent(text, isText, clipboardManager, context, onDownload, contentData),
                        composer,
                    ),
                    composer, 196608, 30,
                )
                n.p(false)
            }
            n.p(false)
        }
        n.W(-2088039736)
        // Relock is offered only when the lockbox has a protection type other than NONE.
        if (lockbox.protectionType != ProtectionType.NONE) {
            androidx.compose.material3.d_2.g(
                onRelock, androidx.compose.foundation.layout.a0_2.c(modifier, 1.0f), false, null,
                null, null, null, null, null,
                ComposableSingletonsMainActivityKt.lambda_52, composer, 805306416, 508,
            )
        }
        n.p(false)
        val fillWidth = androidx.compose.foundation.layout.a0_2.c(modifier, 1.0f)
        val singletons = ComposableSingletonsMainActivityKt
        androidx.compose.material3.d_2.g(
            onChangeLock, fillWidth, false, null, null, null, null, null, null,
            singletons.lambda_53, composer, 805306416, 508,
        )
        androidx.compose.material3.d_2.h(
            onDelete, androidx.compose.foundation.layout.a0_2.c(modifier, 1.0f), false, null,
            null, null, null, null, null, singletons.lambda_54, composer, 805306416, 508,
        )
        // Closes the outer column node opened before the content branches.
        n.p(true)
    }
}
