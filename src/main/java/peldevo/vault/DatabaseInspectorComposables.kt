/*
 * Supplies fixed title text and a back-arrow icon as stored composable lambdas, which are created
 * once when the object initialises.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Static Composable content for DatabaseInspectorActivity.kt.
 */
internal object DatabaseInspectorComposables {
    /**
     * Cached lambda instances.
     */
    internal val title: @Composable () -> Unit = { Text("Database Inspector") }
    /**
     * The "Back" string becomes the icon's accessibility content description.
     */
    internal val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
}
