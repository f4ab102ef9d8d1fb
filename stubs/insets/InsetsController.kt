// Compat layer over AndroidX core (androidx.core.view.WindowInsetsControllerCompat): the window's insets controller,
// as WindowCompat.getInsetsController builds it on API 30+ and below.
package insets

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

fun InsetsControllerApi30(window: Window): WindowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)

fun InsetsControllerLegacy(window: Window): WindowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.decorView)
