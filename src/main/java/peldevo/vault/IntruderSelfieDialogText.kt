/*
 * Renders a fixed explanation of the camera permission and the front-camera photo taken after a
 * wrong password, as a block that takes no parameters.
 */
package peldevo.vault

import androidx.compose.runtime.Composer

object IntruderSelfieDialogText : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The "\n\n" splits the text into two paragraphs within one Text.
        Text("This feature requires Camera permission to function.\n\nIf enabled, a photo will be taken with the front-facing camera after an incorrect password is entered. Photos are stored securely inside the app's private storage.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }
}
