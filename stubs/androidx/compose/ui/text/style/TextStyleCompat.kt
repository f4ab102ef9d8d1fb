// Compat layer over Compose ui-text 1.7.6: the R8-renamed TextAlign constructor.
package androidx.compose.ui.text.style

/** `TextAlign(value)`: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun j_2(value: Int): TextAlign = TextAlign.values()[value - 1]
