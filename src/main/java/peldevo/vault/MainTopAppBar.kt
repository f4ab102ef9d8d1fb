/*
 * Shows a Material 3 top app bar, passing the topAppBarTitle lambda as its title; the opt-in
 * covers the experimental API.
 */
package peldevo.vault

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
internal val mainTopAppBar: @Composable () -> Unit = {
    TopAppBar(title = topAppBarTitle)
}
