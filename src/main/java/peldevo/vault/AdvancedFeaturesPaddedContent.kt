@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.V0_2
import androidx.compose.material3.d_2
import androidx.compose.material3.w_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vault.ContextFeatureProvider

/**
 * The incoming padding sits outside the scroll so content stays within it; the 16dp sits inside
 * and scrolls with content.
 */
fun AdvancedFeaturesPaddedContent(
    context: Context,
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = "These features are for debugging and development purposes.",

            style = V0_2.a.current.l,

            color = w_2.a.current.error,
        )
        // Two 8dp arrangement gaps plus this spacer put 24dp between note and item.
        Spacer(
            Modifier.height(8.dp)
        )
        d_2.c(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = ContextFeatureProvider(context, 0) as () -> Unit),
            content = ComposableSingletonsMainActivityKt.lambda146,
        )
    }
}
