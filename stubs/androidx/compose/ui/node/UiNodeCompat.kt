// Compat layer over Compose ui 1.7.6: the R8-renamed type of the composer's applier.
package androidx.compose.ui.node

import androidx.compose.runtime.Applier

typealias r0_2 = Applier<*>
