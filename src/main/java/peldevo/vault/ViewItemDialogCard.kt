/*
 * Renders the body of a dialog that shows one vault item: a title, a content area chosen from the
 * decryption state and the item's mime type, and a row of actions. While decryptedResult is null
 * it shows a spinner. Once the result is held in memory, JSON login and credit-card payloads are
 * parsed into string maps and shown as read-only fields with copy buttons, while images and text
 * are shown directly. Any other case shows a message. The action row always offers Close, adds
 * Copy for in-memory text, and adds Export for FILE items, which hands the current result to
 * onExport.
 */
@file:Suppress("UNCHECKED_CAST")

package peldevo.vault

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import app.vault.CardNumberVisualTransformation
import app.vault.DateVisualTransformation
import app.vault.DecryptedResult
import app.vault.MainThunkRouter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import peldevo.vault.data.MassiveVaultItem
import peldevo.vault.data.MassiveVaultItemType

/**
 * A null decryptedResult means decryption has not finished yet. The context is passed to the copy
 * handlers and is also used for the clipboard and the toast in the action row.
 */
@Composable
fun ColumnScope.ViewItemDialogCard(
    item: MassiveVaultItem,
    decryptedResult: DecryptedResult?,
    context: Context,
    onDismiss: () -> Unit,
    onExport: (DecryptedResult?) -> Unit
) {
    Column {
        Text(
            item.displayName,
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleLarge
        )
        HorizontalDivider()
        // Because of weight(1f, fill = false), the content area takes only the height it needs but
        // never more than the space that is left. This keeps the divider and the action row on
        // screen when the content is tall.
        Box(
            modifier = Modifier
                .padding(16.dp)
                .weight(1f, fill = false),
            contentAlignment = Alignment.Center
        ) {
            // The branches are tested in order and the first match wins. For example, an in-memory
            // item with mimeType "application/json-login" shows the login fields even if its
            // itemType is TEXT, because the text branch is tested later.
            if (decryptedResult == null) {
                CircularProgressIndicator()
            } else if (decryptedResult is DecryptedResult.InMemory &&
                item.mimeType == "application/json-login"
            ) {
                // The remember call is keyed on decryptedResult, so the JSON is parsed once per
                // result rather than on every recomposition. Any exception during parsing yields
                // an empty map, so every field then renders as an empty string.
                val loginData = remember(decryptedResult) {
                    try {
                        val type = object : TypeToken<Map<String, String>>() {}.type
                        Gson().fromJson<Map<String, String>>(String(decryptedResult.data), type)
                    } catch (e: Exception) {
                        emptyMap<String, String>()
                    }
                }
                // The password starts out masked. This flag lives only in this composition and is
                // not saved with the item.
                var passwordVisible by remember { mutableStateOf(false) }

                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {

                    // A missing key falls back to an empty string, so its field shows blank
                    // instead of failing.
                    val website = loginData["website"] ?: ""
                    OutlinedTextField(
                        value = website,
                        onValueChange = {},
                        label = { Text("Website") },
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        trailingIcon = {
                            IconButton(onClick = MainThunkRouter(context, "Website", website, 12) as () -> Unit) {
                                Icon(Icons.Default.ContentCopy, "Copy Website")
                            }
                        }
                    )

                    val username = loginData["username"] ?: ""
                    OutlinedTextField(
                        value = username,
                        onValueChange = {},
                        label = { Text("Username") },
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        trailingIcon = {
                            IconButton(onClick = MainThunkRouter(context, "Username", username, 12) as () -> Unit) {
                                Icon(Icons.Default.ContentCopy, "Copy Username")
                            }
                        }
                    )

                    val password = loginData["password"] ?: ""
                    OutlinedTextField(
                        value = password,
                        onValueChange = {},
                        label = { Text("Password") },
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        visualTransformation = if (passwordVisible) {
                            VisualTransformation.None
                        } else {
                            PasswordVisualTransformation()
                        },
                        trailingIcon = {
                            Row {
                                // Tapping this button flips the mask. The icon shows the action
                                // that is available, so VisibilityOff appears while the password
                                // is visible.
                                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                                    Icon(
                                        if (passwordVisible) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                                        "Toggle Password"
                                    )
                                }
                                IconButton(onClick = MainThunkRouter(context, "Password", password, 12) as () -> Unit) {
                                    Icon(Icons.Default.ContentCopy, "Copy Password")
                                }
                            }
                        }
                    )

                }
            } else if (decryptedResult is DecryptedResult.InMemory &&
                item.mimeType == "application/json-creditcard"
            ) {
                // Card data is parsed the same way as login data. A parse failure gives an empty
                // map, so all four card fields show blank.
                val cardData = remember(decryptedResult) {
                    try {
                        val type = object : TypeToken<Map<String, String>>() {}.type
                        Gson().fromJson<Map<String, String>>(String(decryptedResult.data), type)
                    } catch (e: Exception) {
                        emptyMap<String, String>()
                    }
                }

                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // This local helper builds every card field's copy button the same way. The
                    // label is used both for the handler and for the content description, for
                    // example "Copy CVC".
                    @Composable
                    fun CopyButton(label: String, value: String) {
                        IconButton(onClick = MainThunkRouter(context, label, value, 12) as () -> Unit) {
                            Icon(Icons.Default.ContentCopy, "Copy $label")
                        }
                    }

                    val cardName = cardData["name"] ?: ""
                    OutlinedTextField(
                        value = cardName,
                        onValueChange = {},
                        label = { Text("Cardholder's Name") },
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        trailingIcon = {
                            CopyButton("Name", cardName)
                        }
                    )

                    val cardNumber = cardData["number"] ?: ""
                    // The card number is kept as stored. CardNumberVisualTransformation changes
                    // only how it is displayed, so copying hands over the unformatted stored
                    // string.
                    OutlinedTextField(
                        value = cardNumber,
                        onValueChange = {},
                        label = { Text("Card Number") },
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        visualTransformation = CardNumberVisualTransformation(),
                        trailingIcon = {
                            CopyButton("Number", cardNumber)
                        }
                    )

                    // Expiry and CVC split this row equally because each has weight(1f), with 8 dp
                    // between them.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // As with the card number, DateVisualTransformation affects only the
                        // display. The copy button receives the raw expiry string.
                        val expiry = cardData["expiry"] ?: ""
                        OutlinedTextField(
                            value = expiry,
                            onValueChange = {},
                            label = { Text("Expiry") },
                            modifier = Modifier.weight(1f),
                            readOnly = true,
                            visualTransformation = DateVisualTransformation(),
                            trailingIcon = {
                                CopyButton("Expiry", expiry)
                            }
                        )

                        val cvc = cardData["cvc"] ?: ""
                        OutlinedTextField(
                            value = cvc,
                            onValueChange = {},
                            label = { Text("CVC") },
                            modifier = Modifier.weight(1f),
                            readOnly = true,
                            trailingIcon = {
                                CopyButton("CVC", cvc)
                            }
                        )
                    }
                }
            } else if (decryptedResult is DecryptedResult.InMemory && item.mimeType.startsWith("image/")) {
                // The decrypted bytes are passed straight to rememberImagePainter. fillMaxSize
                // lets the image fill the bounded content box.
                Image(
                    rememberImagePainter(decryptedResult.data),
                    contentDescription = "Decrypted Image",
                    modifier = Modifier.fillMaxSize()
                )
            } else if (decryptedResult is DecryptedResult.InMemory &&
                (item.itemType == MassiveVaultItemType.TEXT ||
                        item.mimeType.startsWith("text/"))
            ) {
                // In Kotlin, String(ByteArray) decodes the bytes as UTF-8. This branch matches
                // items typed TEXT or with any "text/" mime type that were not caught by the
                // earlier branches.
                val decryptedText = String(decryptedResult.data)
                Text(
                    decryptedText,
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                )
            } else {
                // An OnDisk result always gets the too-large message, whatever its mime type.
                // Every other result that reached this branch gets a message naming its mime type.
                Text(
                    if (decryptedResult is DecryptedResult.OnDisk) {
                        "File is too large to preview. You can download it to your device."
                    } else {
                        "File type '${item.mimeType}' cannot be previewed. " +
                                "You can download it to your device."
                    },
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        HorizontalDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // Close is always shown and simply calls onDismiss. The caller decides what closing
            // the dialog involves.
            TextButton(onDismiss) {
                Text("Close")
            }
            // This test repeats the condition of the text preview branch, minus the earlier
            // branches. So Copy appears only for in-memory results of text-typed or "text/" items.
            if (decryptedResult is DecryptedResult.InMemory &&
                (item.itemType == MassiveVaultItemType.TEXT ||
                        item.mimeType.startsWith("text/"))
            ) {
                Button({
                    // The whole decrypted text is decoded again and set as the primary clip under
                    // a fixed label. A short toast then confirms the copy.
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                            "Peldevo Vault Content",
                            String(decryptedResult.data)
                        )
                    )
                    Toast.makeText(context, "Copied to clipboard!", Toast.LENGTH_SHORT).show()
                }) {
                    Text("Copy")
                }
            }
            // Export depends only on the item type, not on decryption state. So onExport can
            // receive null while decryption is pending, an OnDisk result, or an InMemory result.
            if (item.itemType == MassiveVaultItemType.FILE) {
                Button({
                    onExport(decryptedResult)
                }) {
                    Text("Export")
                }
            }
        }
    }
}
