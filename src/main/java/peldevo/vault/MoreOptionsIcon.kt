/*
 * Offers the vertical dots icon both as a composable lambda and as an object that is invoked like
 * a function.
 */
package peldevo.vault

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val moreOptionsIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.MoreVert, "More options")
}

/**
 * Calling MoreOptionsIcon() draws the same icon and description that moreOptionsIcon draws.
 */
object MoreOptionsIcon {
    @Composable
    operator fun invoke() = Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "More options")
}
