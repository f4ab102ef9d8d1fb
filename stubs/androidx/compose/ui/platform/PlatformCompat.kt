// Compat layer over Compose ui 1.7.6: the R8-renamed software keyboard controller.
package androidx.compose.ui.platform

typealias K0_2 = SoftwareKeyboardController

/** The controller as its delegating implementation is cast to. */
typealias g0_2 = SoftwareKeyboardController
