package app.vault

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import peldevo.vault.ui.theme.PeldevoVaultTheme

/**
 * The disguise the stealth launcher alias opens: a plain system app. Its secret input on the
 * device screen opens the real app.
 */
class FakeLauncherActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PeldevoVaultTheme {
                DecoySystemApp()
            }
        }
    }
}
