// Compat layer over Compose ui 1.7.6: the R8-renamed ContentScale.
package androidx.compose.ui.layout

typealias f_2 = ContentScale
