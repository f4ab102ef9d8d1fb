/*
 * Renders the item at a given index of items as a full-width Card whose contents come from
 * SavedPasswordCardContent. Every card gets the same view model, context and shared state holders.
 */
package app.vault

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import peldevo.vault.data.SavedPassword

class SavedPasswordItem(
    private val items: List<SavedPassword>,
    private val viewModel: PasswordGeneratorViewModel,
    private val context: Context,
    private val showPasswordValue: MutableState<Int?>,
    private val passwordToDelete: MutableState<SavedPassword?>,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // index must lie within items' bounds, or this lookup throws.
        val password = items[index]
        Card(modifier = Modifier.fillMaxWidth()) {
            SavedPasswordCardContent(password, viewModel, context, showPasswordValue, passwordToDelete).invoke(this)
        }
    }
}
