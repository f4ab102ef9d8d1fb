/*
 * Starts MainActivity under Robolectric with native graphics, after installing the fake key store.
 * It then lets the main looper run for a while, prints every text on the first screen and renders
 * the window's decor view to a PNG file under target.
 */
package app.vault

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import peldevo.vault.ComposeScreen
import peldevo.vault.FakeAndroidKeyStore
import java.io.File
import java.util.concurrent.TimeUnit

/** The README's start command: launches MainActivity, prints its first screen's texts and writes its picture. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        FakeAndroidKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fifty rounds of 20 ms of looper time, each followed by a 10 ms real sleep, give the
        // first frames and background loading time to finish before the screen is read.
        repeat(50) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        println("Screen texts:")
        ComposeScreen.texts().forEach { println("  $it") }
        val png = File("target/main-screen.png")
        ComposeScreen.png(activity.window.decorView, png)
        println("Screen picture: ${png.absolutePath}")
    }
}
