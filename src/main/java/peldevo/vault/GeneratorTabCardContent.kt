/*
 * Lays out the generator settings card: a header row with the current length, a length slider and
 * four character-set switches. Each control reads its value from the MutableState it is given and
 * uses a StateValueHandler built from that same state as its change callback. The caller owns all
 * five states and reads the chosen options from them. Reading each .value here makes the card
 * recompose whenever any of those states changes.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import app.vault.StateValueHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Card content of the generator tab: the length slider and the character-set switches.
 */
@Composable
internal fun ColumnScope.GeneratorTabCardContent(
    lengthState: MutableState<Int>,
    uppercaseState: MutableState<Boolean>,
    lowercaseState: MutableState<Boolean>,
    numbersState: MutableState<Boolean>,
    symbolsState: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // SpaceBetween pins the label to the left edge and the number to the right edge of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Password Length:",
                style = MaterialTheme.typography.titleMedium
            )
            // Reads lengthState, so the number follows the slider on each recomposition.
            Text(
                text = lengthState.value.toString(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // 247 steps give one stop for every integer length from 8 to 256.
        Slider(
            value = lengthState.value.toFloat(),
            onValueChange = StateValueHandler(14, lengthState) as (Float) -> Unit,
            valueRange = 8f..256f,
            steps = 247
        )
        // Leaves a 16dp gap between the slider and the switches.
        Spacer(modifier = Modifier.height(16.dp))
        // The switch position comes from the state's value, so the switch only moves once its
        // handler's state changes.
        OptionSwitch("Uppercase (A-Z)", uppercaseState.value, StateValueHandler(15, uppercaseState) as (Boolean) -> Unit)
        OptionSwitch("Lowercase (a-z)", lowercaseState.value, StateValueHandler(16, lowercaseState) as (Boolean) -> Unit)
        OptionSwitch("Numbers (0-9)", numbersState.value, StateValueHandler(17, numbersState) as (Boolean) -> Unit)
        OptionSwitch("Symbols (!@#$...)", symbolsState.value, StateValueHandler(18, symbolsState) as (Boolean) -> Unit)
    }
}

