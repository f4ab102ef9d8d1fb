// Compat layer over material-icons-extended 1.7.6: the row-end chevron under the name the first
// commit calls.
package trailingicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

fun trailingIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
