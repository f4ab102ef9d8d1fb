package peldevo.vault

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import java.util.concurrent.TimeUnit

/** Test helper: reads and drives the Compose screens of every window (activity, dialogs, menus) through semantics. */
object ComposeScreen {

    fun idle() {
        repeat(3) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            // A remeasure inside a window of fixed size waits for the next draw, which does not come
            // here: apply pending measures and layouts, so lazy lists show their new items.
            val roots = mutableListOf<ViewRootForTest>()
            windowRoots().filter { it.isAttachedToWindow }.forEach { composeRoots(it, roots) }
            roots.filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
        }
    }

    /**
     * Call before each test that shows Compose: the main thread's Choreographer and Compose's UI
     * dispatcher outlive a test, and a frame or dispatch still pending when the last test's looper
     * was cleared would leave them waiting forever, so nothing recomposes after the first test.
     */
    fun resetFrameScheduling() {
        val choreographer = Choreographer.getInstance()
        Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }
            .setBoolean(choreographer, false)
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return ArrayList(field.get(instance) as List<View>)
    }

    private fun composeRoots(view: View, out: MutableList<ViewRootForTest>) {
        if (view is ViewRootForTest) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), out)
    }

    /**
     * Measures and places every Compose window now. Compose lays out a changed tree when the view is
     * drawn, and Robolectric does not draw, so nodes inserted after the first frame (a list that
     * arrives later, say) would otherwise stay unplaced and unseen.
     */
    fun layout() {
        val roots = mutableListOf<ViewRootForTest>()
        windowRoots().filter { it.isAttachedToWindow }.forEach { composeRoots(it, roots) }
        roots.forEach { it.measureAndLayoutForTest() }
    }

    fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        windowRoots().filter { it.isAttachedToWindow }.forEach { composeRoots(it, roots) }
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out.add(n); n.children.forEach { walk(it) }
        }
        roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun SemanticsNode.ownTexts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map(AnnotatedString::text) ?: emptyList()) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    fun texts(): List<String> = nodes().flatMap { it.ownTexts() }

    fun has(text: String): Boolean = texts().any { it.contains(text) }

    private fun find(text: String): SemanticsNode =
        nodes().lastOrNull { n -> n.ownTexts().any { it == text } }
            ?: nodes().lastOrNull { n -> n.ownTexts().any { it.contains(text) } }
            ?: throw AssertionError("'$text' not on screen: ${texts()}")

    /** Clicks the node showing [text], or the nearest clickable node around it. */
    fun click(text: String) {
        var n: SemanticsNode? = find(text)
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        (n ?: throw AssertionError("'$text' is not clickable")).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [value] into the text field whose label or placeholder reads [label]. */
    fun type(label: String, value: String) {
        var n: SemanticsNode? = find(label)
        while (n != null && n.config.getOrNull(SemanticsActions.SetText) == null) n = n.parent
        (n ?: throw AssertionError("no field for '$label'")).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Draws [view] (an activity's decor view) into a PNG file; needs Robolectric's NATIVE graphics mode. */
    fun png(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
