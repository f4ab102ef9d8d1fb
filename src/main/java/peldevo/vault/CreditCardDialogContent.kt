/*
 * Builds a scrollable form for a new credit card. Its five text fields read from and write back to
 * state objects owned by the caller, so the entered text survives recomposition and the caller can
 * see it. Cancel calls onDismiss. Save calls onConfirm with the title and a map keyed "name",
 * "number", "expiry" and "cvc". Save does no checking itself, so whatever the fields hold, empty
 * text included, is passed on.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import app.vault.CardNumberVisualTransformation
import app.vault.DateVisualTransformation
import app.vault.StateValueHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/** Card content of the dialog that adds a credit card entry. */
class CreditCardDialogContent(
    private val title: MutableState<String>,
    private val cardholderName: MutableState<String>,
    private val cardNumber: MutableState<String>,
    private val expiry: MutableState<String>,
    private val cvc: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String, Map<String, String>) -> Unit,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // verticalScroll lets the form scroll when the fields and buttons together are taller than
        // the space the dialog gives them.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text("New Credit Card", style = MaterialTheme.typography.titleLarge)

            OutlinedTextField(
                value = title.value,
                onValueChange = StateValueHandler(1, title) as (String) -> Unit,
                label = { Text("Title") }
            )

            OutlinedTextField(
                value = cardholderName.value,
                onValueChange = StateValueHandler(2, cardholderName) as (String) -> Unit,
                label = { Text("Cardholder Name") }
            )

            // CardNumberVisualTransformation changes only how the number is drawn, so
            // cardNumber.value keeps the text as stored, and Save sends that text.
            OutlinedTextField(
                value = cardNumber.value,
                onValueChange = StateValueHandler(3, cardNumber) as (String) -> Unit,
                label = { Text("Card Number") },
                visualTransformation = CardNumberVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Expiry and CVC each take weight 1f, so they split the row equally. The date
                // transformation only formats the display, so expiry.value holds the stored text,
                // not the formatted form.
                OutlinedTextField(
                    value = expiry.value,
                    onValueChange = StateValueHandler(4, expiry) as (String) -> Unit,
                    modifier = Modifier.weight(1f),
                    label = { Text("Expiry") },
                    visualTransformation = DateVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                // PasswordVisualTransformation masks the CVC on screen only, while cvc.value still
                // holds what was entered.
                OutlinedTextField(
                    value = cvc.value,
                    onValueChange = StateValueHandler(5, cvc) as (String) -> Unit,
                    modifier = Modifier.weight(1f),
                    label = { Text("CVC") },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
                )
            }

            // Arrangement.End packs Cancel, the 8dp spacer and Save against the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                TextButton(onClick = onDismiss) {
                    Text("Cancel")
                }
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(8.dp))
                // These copy the state holders, not their text, so the Save lambda reads each
                // .value at click time and sends what the fields hold then.
                val currentCardholderName = cardholderName
                val currentCardNumber = cardNumber
                val currentExpiry = expiry
                val currentCvc = cvc
                val currentTitle = title
                // The click lambda is rebuilt only when a different onConfirm arrives. Because it
                // reads the values on click, caching it does not freeze the form data. For
                // example, if the title is "Travel" and the name is "A B", the call is
                // onConfirm("Travel", map with "name" to "A B" plus the other three entries).
                Button(onClick = remember(onConfirm) {
                    {
                        onConfirm(
                            currentTitle.value,
                            mapOf(
                                "name" to currentCardholderName.value,
                                "number" to currentCardNumber.value,
                                "expiry" to currentExpiry.value,
                                "cvc" to currentCvc.value
                            )
                        )
                    }
                }) {
                    Text("Save")
                }
            }
        }
    }
}
