package app.vault

import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import peldevo.vault.ComposeScreen
import peldevo.vault.FakeAndroidKeyStore

/**
 * Opens MainActivity, follows [path] (the texts to tap) through its screens and returns the intent
 * of the activity that the last tap starts; MainActivity is closed again.
 */
fun startedFromMainActivity(vararg path: String): Intent {
    FakeAndroidKeyStore.install()
    ComposeScreen.resetFrameScheduling()
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    ComposeScreen.idle()
    path.forEach { ComposeScreen.click(it) }
    val intent = shadowOf(controller.get()).nextStartedActivity ?: throw AssertionError("nothing started; screen: ${ComposeScreen.texts()}")
    controller.pause().stop().destroy()
    ComposeScreen.idle()
    return intent
}
