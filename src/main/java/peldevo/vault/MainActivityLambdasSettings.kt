package peldevo.vault

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Blocks MainActivityLambdaN of the settings, premium, intrusion-log, backup and account screens
// that had no body (see MainActivityLambdas.kt for the numbering).

// Tools screen and the intruder selfie dialog.
internal val MainActivityLambda84 = ScopedBlock<RowScope> { TextButtonCancelLabel3(this) }
internal val MainActivityLambda95: @Composable () -> Unit = { Icon(Icons.Filled.CameraAlt, contentDescription = null) }

// Redeem code dialog.
internal val MainActivityLambda35 = ScopedBlock<RowScope> { Text("Cancel") }
internal val MainActivityLambda79 = ScopedBlock<RowScope> { Text("Enter Code") }

// Stealth mode notice and the attempts dialog.
internal val MainActivityLambda3 = ScopedBlock<RowScope> { ButtonUnderstandLabel(this) }
internal val MainActivityLambda5: @Composable () -> Unit = { Text("The app now opens from its disguised icon.") }
internal val MainActivityLambda6 = ScopedBlock<RowScope> { Text("Save") }
internal val MainActivityLambda7 = ScopedBlock<RowScope> { Text("Cancel") }
internal val MainActivityLambda8: @Composable () -> Unit = { Text("Number of Attempts") }
internal val MainActivityLambda9: @Composable () -> Unit = { Text("Attempts") }

// Intrusion detection screen.
internal val MainActivityLambda36: @Composable () -> Unit = { Text("All") }
internal val MainActivityLambda37: @Composable () -> Unit = { Text("Successful") }
internal val MainActivityLambda38: @Composable () -> Unit = { Text("Failed") }
internal val MainActivityLambda39: @Composable () -> Unit = { Icon(Icons.Filled.Delete, "Clear Logs") }
internal val MainActivityLambda40: @Composable () -> Unit = { Text("No access logs yet.") }
internal val MainActivityLambda41 = ScopedBlock<RowScope> { Text("Clear") }
internal val MainActivityLambda42 = ScopedBlock<RowScope> { Text("Cancel") }
internal val MainActivityLambda43: @Composable () -> Unit = { Text("Clear All Logs?") }

// Export and import dialogs.
internal val MainActivityLambda45 = ScopedBlock<RowScope> { Text("Export") }
internal val MainActivityLambda50 = ScopedBlock<RowScope> { Text("Cancel") }
internal val MainActivityLambda56 = ScopedBlock<RowScope> { Text("Cancel") }
