package peldevo.vault

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val NewNameLabel: @Composable () -> Unit = {
    Text("New Name")
}

/** Block 46 of the main singletons: label of the rename field. */
internal val MainActivityLambda46: @Composable () -> Unit = NewNameLabel
