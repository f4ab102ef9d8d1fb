/*
 * Shows a floating action button in the theme's secondary colors whose tap sets the caller's
 * shared flag to true; this code never sets the flag back to false.
 */
package peldevo.vault

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun AddDialogContent(showAddDialog: MutableState<Boolean>) {
    FloatingActionButton(
        onClick = { showAddDialog.value = true },
        containerColor = MaterialTheme.colorScheme.secondary,
        contentColor = MaterialTheme.colorScheme.onSecondary
    ) {
        // The icon's accessibility label comes from a string resource.
        Icon(painter = painterResource(R.drawable.plus), contentDescription = stringResource(R.string.add))
    }
}
