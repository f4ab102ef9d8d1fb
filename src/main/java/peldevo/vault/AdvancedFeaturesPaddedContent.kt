/*
 * Builds the scrollable body of the advanced features screen: a warning line in the error colour
 * above a full-width clickable card. The outer padding is applied before scrolling and a fixed 16
 * dp inset after it, so the content clears the surrounding bars and keeps its margin inside the
 * scrolled area. The file-wide unchecked-cast suppression covers the cast that turns
 * StartActivityAction into the card's click handler.
 */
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
import androidx.compose.material3.Card
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vault.StartActivityAction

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

            style = LocalTypography.current.bodySmall,

            color = LocalColorScheme.current.error,
        )
        // Adds to the column's 8 dp spacing on both sides, so the card sits 24 dp below the
        // warning text.
        Spacer(
            Modifier.height(8.dp)
        )
        // The clickable modifier spans the whole width of the card, so a tap anywhere on it runs
        // the action built from the context with argument 0.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = StartActivityAction(context, 0) as () -> Unit),
            content = MainActivityComposables.databaseInspectorCard.asComposable(),
        )
    }
}
