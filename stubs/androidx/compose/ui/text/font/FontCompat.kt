// Compat layer over Compose ui-text 1.7.6: the R8-renamed FontWeight.
package androidx.compose.ui.text.font

typealias l_2 = FontWeight
