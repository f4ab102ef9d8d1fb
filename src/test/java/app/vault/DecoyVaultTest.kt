/*
 * Tests the decoy vault screen, whose item tree DecoyDataManager keeps in shared preferences. Each
 * test clears those preferences, seeds items through saveItems where it needs them, and opens
 * DecoyVaultActivity. It then drives the screen by visible texts and reads loadItems back to check
 * what was saved. NoInfiniteAnimations swaps the window recomposer factory before each test and
 * restores it afterwards, so the item type menu's endless position polling is cancelled and idling
 * can finish.
 */
package app.vault

import android.content.Context
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CancellationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import peldevo.vault.ComposeScreen

@RunWith(RobolectricTestRunner::class)
class DecoyVaultTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The !! means the children list must already exist on a new FOLDER item; the given children
     * are appended to it in order.
     */
    private fun folder(name: String, vararg children: FakeItem) =
        FakeItem(name = name, type = FakeItemType.FOLDER).apply { this.children!!.addAll(children) }

    /**
     * Idles once after setup, so the first composition is in the semantics tree before any lookup.
     */
    private fun open(): ActivityController<DecoyVaultActivity> =
        Robolectric.buildActivity(DecoyVaultActivity::class.java).setup().also { ComposeScreen.idle() }

    private fun back(controller: ActivityController<DecoyVaultActivity>) {
        // Goes through the back dispatcher like a system back press, which is separate from the
        // on-screen Back button.
        controller.get().onBackPressedDispatcher.onBackPressed()
        ComposeScreen.idle()
    }

    private fun enabled(text: String): Boolean {
        // Takes the last node, in ComposeScreen.nodes() order, whose text equals the label. It
        // then climbs to the nearest ancestor that has a Role, the clickable element holding the
        // label, and reports it enabled when that ancestor lacks the Disabled property.
        var n = ComposeScreen.nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        while (n.config.getOrNull(SemanticsProperties.Role) == null && n.parent != null) n = n.parent!!
        return !n.config.contains(SemanticsProperties.Disabled)
    }

    private fun saved(): List<FakeItem> = DecoyDataManager.loadItems(context)

    @Before
    fun clearPrefs() {
        // commit writes synchronously, so the activity opened next starts with an empty tree and
        // no decoy password.
        context.getSharedPreferences("Peldevo_decoy_vault_prefs", Context.MODE_PRIVATE).edit().clear().commit()
    }

    @Before
    fun cancelInfiniteAnimations() = NoInfiniteAnimations.install()

    @After
    fun restoreRecomposerFactory() = NoInfiniteAnimations.uninstall()

    @Test
    fun browsesIntoFoldersAndBackOutUntilTheVaultCloses() {
        DecoyDataManager.saveItems(context, listOf(folder("Docs", folder("Work", FakeItem(name = "plan.pdf", type = FakeItemType.DOCUMENT)))))
        val controller = open()
        assertTrue(ComposeScreen.has("Docs"))
        ComposeScreen.click("Docs")
        ComposeScreen.click("Work")
        // The current path is shown as a slash-separated trail from the root.
        assertTrue(ComposeScreen.has("/Docs/Work"))
        assertTrue(ComposeScreen.has("plan.pdf"))
        back(controller)
        assertTrue(ComposeScreen.has("/Docs"))
        ComposeScreen.click("Back")
        // The on-screen Back goes up one folder, to the root shown as "/", and does not close the
        // vault; only a back press at the root finishes it.
        assertTrue(ComposeScreen.texts().contains("/"))
        assertFalse(controller.get().isFinishing)
        back(controller)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun addsAFolderAndAFileInsideItAndKeepsThemOnRecreate() {
        var controller = open()
        ComposeScreen.click("Add")
        // The dialog's Add stays disabled while the name is empty, and also when the name is only
        // spaces.
        assertFalse(enabled("Add"))
        ComposeScreen.type("File or Folder Name", "   ")
        assertFalse(enabled("Add"))
        ComposeScreen.type("File or Folder Name", "Holidays")
        ComposeScreen.click("Add")
        assertEquals(listOf("Holidays"), saved().map { it.name })
        // A new item defaults to the folder type unless another type is chosen.
        assertEquals(FakeItemType.FOLDER, saved()[0].type)

        ComposeScreen.click("Holidays")
        ComposeScreen.click("Add")
        ComposeScreen.type("File or Folder Name", "beach.jpg")
        ComposeScreen.click("Item Type")
        // Opening the Item Type menu is the popup that NoInfiniteAnimations exists for.
        ComposeScreen.click("Image")
        ComposeScreen.click("Add")
        val child = saved()[0].children!!.single()
        assertEquals("beach.jpg" to FakeItemType.IMAGE, child.name to child.type)
        // The size is only checked to lie between 50 and 14999 KB.
        assertTrue(child.sizeInKb in 50 until 15000)

        // After recreation the screen is still inside Holidays with its file, so both the current
        // folder and the items survive.
        controller = controller.recreate().also { ComposeScreen.idle() }
        assertTrue(ComposeScreen.has("/Holidays"))
        assertTrue(ComposeScreen.has("beach.jpg"))
    }

    @Test
    fun renamesAnItemAndRefusesABlankName() {
        DecoyDataManager.saveItems(context, listOf(FakeItem(name = "notes.txt", type = FakeItemType.DOCUMENT)))
        open()
        ComposeScreen.click("More options")
        ComposeScreen.click("Rename")
        ComposeScreen.type("New name", " ")
        // A blank new name disables the dialog's Rename button, just as a blank name disables Add.
        assertFalse(enabled("Rename"))
        ComposeScreen.type("New name", "diary.txt")
        ComposeScreen.click("Rename")
        assertTrue(ComposeScreen.has("diary.txt"))
        assertEquals(listOf("diary.txt"), saved().map { it.name })
    }

    @Test
    fun deletesAFolderWithEverythingInItAfterConfirming() {
        DecoyDataManager.saveItems(context, listOf(folder("Keep"), folder("Old", FakeItem(name = "x.mp3", type = FakeItemType.AUDIO))))
        open()
        ComposeScreen.click("More options")
        // The first Delete only opens a confirmation, and Cancel there leaves both items saved.
        ComposeScreen.click("Delete")
        assertTrue(ComposeScreen.has("Delete Item?"))
        ComposeScreen.click("Cancel")
        assertEquals(2, saved().size)
        ComposeScreen.click("More options")
        ComposeScreen.click("Delete")
        // The second Delete is the dialog's confirm button; removing the folder also removes the
        // file inside it.
        ComposeScreen.click("Delete")
        assertFalse(ComposeScreen.has("Old"))
        assertEquals(listOf("Keep"), saved().map { it.name })
    }

    @Test
    fun showsTheDetailsOfAFile() {
        val file = FakeItem(name = "scan.pdf", type = FakeItemType.DOCUMENT)
        DecoyDataManager.saveItems(context, listOf(folder("Docs", file)))
        val controller = open()
        ComposeScreen.click("Docs")
        ComposeScreen.click("scan.pdf")
        assertTrue(ComposeScreen.has("Location"))
        // The details show the size as "<sizeInKb> KB" and the location as the parent folder's
        // path.
        assertTrue(ComposeScreen.has("${file.sizeInKb} KB"))
        assertTrue(ComposeScreen.texts().contains("/Docs"))
        back(controller)
        assertTrue(ComposeScreen.has("More options"))
        assertFalse(ComposeScreen.has("Location"))
    }

    @Test
    fun setsTheDecoyPasswordOnlyWhenBothFieldsMatch() {
        open()
        ComposeScreen.click("Settings")
        assertTrue(ComposeScreen.has("No password set"))
        ComposeScreen.click("Vault Encryption Password")
        ComposeScreen.type("New Password", "tiger")
        ComposeScreen.type("Confirm Password", "tigre")
        assertFalse(enabled("Set"))
        ComposeScreen.type("Confirm Password", "tiger")
        ComposeScreen.click("Set")
        assertTrue(ComposeScreen.has("Password is set"))
        assertTrue(DecoyDataManager.hasEncryptionPassword(context))
        // The password is stored in the decoy preferences exactly as typed.
        assertEquals("tiger", context.getSharedPreferences("Peldevo_decoy_vault_prefs", Context.MODE_PRIVATE).getString("decoy_encryption_password", null))
    }
}

/**
 * A popup (the item type menu) polls its position on every frame forever, which keeps the main looper
 * from ever going idle; as Compose's own test rule does, such infinite loops are cancelled in tests.
 */
@OptIn(InternalComposeUiApi::class)
internal object NoInfiniteAnimations {
    /**
     * Every new window gets a lifecycle-aware recomposer whose InfiniteAnimationPolicy throws
     * CancellationException instead of running an infinite operation.
     */
    fun install() = WindowRecomposerPolicy.setFactory { view ->
        view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException("no infinite animations in tests")
        })
    }

    /**
     * WindowRecomposerPolicy is process-wide, so the default factory has to be put back or later
     * tests would still cancel infinite animations.
     */
    fun uninstall() = WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
}
