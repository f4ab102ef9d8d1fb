/*
 * Checks that the package's launch intent resolves to MainActivity, and that the activity, started
 * with that intent and the fake key store, reaches the empty lockbox list's message within a
 * polling loop.
 */
package app.vault

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import peldevo.vault.ComposeScreen
import peldevo.vault.FakeAndroidKeyStore

/** The start: the launcher's entry is MainActivity, which opens on the empty lockbox list. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @Test
    fun startsOnTheEmptyLockboxList() {
        FakeAndroidKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        assertEquals(MainActivity::class.java.name, launch?.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        var shown = false
        // Up to 200 rounds of idling and 20 ms sleeps, at least 4 s, since the list is loaded in
        // the background before the empty message can show.
        for (i in 0 until 200) {
            ComposeScreen.idle()
            shown = ComposeScreen.has("No lockboxes yet. Add one!")
            if (shown) break
            Thread.sleep(20)
        }
        assertTrue("screen: ${ComposeScreen.texts()}", shown)
    }
}
