package app.vault

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import peldevo.vault.ComposeScreen
import peldevo.vault.FakeAndroidKeyStore

/** The start: MainActivity opens on the empty lockbox list. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @Test
    fun startsOnTheEmptyLockboxList() {
        FakeAndroidKeyStore.install()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        var shown = false
        for (i in 0 until 200) {
            ComposeScreen.idle()
            shown = ComposeScreen.has("No lockboxes yet. Add one!")
            if (shown) break
            Thread.sleep(20)
        }
        assertTrue("screen: ${ComposeScreen.texts()}", shown)
    }
}
