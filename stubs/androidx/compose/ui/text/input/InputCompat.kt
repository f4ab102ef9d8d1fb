// Compat layer over Compose ui-text 1.7.6: the R8-renamed PasswordVisualTransformation.
package androidx.compose.ui.text.input

typealias s_2 = PasswordVisualTransformation
