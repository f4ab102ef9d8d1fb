/*
 * Building blocks of the intrusion log screen: a filter menu and a card for one access log entry.
 * The card turns the attempt's type, outcome and time into text and colour, with CyberRed marking
 * failures.
 */
package app.vault

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import peldevo.vault.FilterLogsIcon
import peldevo.vault.data.AccessAttemptType
import peldevo.vault.data.AccessLog

/** The warning red of destructive actions and failed attempts. */
val CyberRed = Color(0xFFFF1744)

/**
 * The filter entries of the intrusion log menu: null for all entries, or the name of the filter.
 * Every entry closes the menu after reporting its choice.
 */
@Composable
fun FilterMenuItems(onFilterChange: (String?) -> Unit, onDismiss: () -> Unit) {
    // Only the All entry has a leading icon.
    DropdownMenuItem(
        text = { Text("All") },
        onClick = { onFilterChange(null); onDismiss() },
        leadingIcon = FilterLogsIcon
    )
    // The filters are the plain strings SUCCESSFUL and FAILED, not enum values.
    DropdownMenuItem(
        text = { Text("Successful") },
        onClick = { onFilterChange("SUCCESSFUL"); onDismiss() }
    )
    DropdownMenuItem(
        text = { Text("Failed") },
        onClick = { onFilterChange("FAILED"); onDismiss() }
    )
}

/**
 * One access log entry: how the attempt was made, whether it succeeded, when, on what, the
 * password entered for a failed attempt, and the intruder photo when one was taken.
 */
@Composable
fun AccessLogItem(accessLog: AccessLog, photoExists: Boolean, onViewPhoto: () -> Unit) {
    // The when has no else branch, so it must cover every AccessAttemptType constant; adding a
    // constant needs a label here or the code no longer compiles.
    val method = when (accessLog.attemptType) {
        AccessAttemptType.PASSWORD -> "Password"
        AccessAttemptType.BIOMETRIC -> "Device Unlock"
        AccessAttemptType.FORGOT_PASSWORD_DELAY -> "Forgot Password Delay"
    }
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // A successful attempt shows a check in the theme's primary colour and a failed one
            // shows an error mark in CyberRed. The icon has no content description.
            Icon(
                if (accessLog.wasSuccess) Icons.Filled.CheckCircle else Icons.Filled.Error,
                contentDescription = null,
                tint = if (accessLog.wasSuccess) MaterialTheme.colorScheme.primary else CyberRed
            )
            Spacer(Modifier.width(16.dp))
            // The text column takes the space left over by the icon, the spacer and the optional
            // photo button.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    (if (accessLog.wasSuccess) "Successful" else "Failed") + " - $method",
                    style = MaterialTheme.typography.titleSmall
                )
                // The timestamp is read as milliseconds since the epoch and shown in the device's
                // default locale; a new formatter is built on each composition.
                Text(
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(accessLog.timestamp)),
                    style = MaterialTheme.typography.bodySmall
                )
                // The target line appears only when the entry names a target.
                accessLog.targetName?.let { Text("Target: $it", style = MaterialTheme.typography.bodySmall) }
                // The entered password is shown only for failed attempts, so a successful unlock
                // never displays what was typed.
                if (!accessLog.wasSuccess && accessLog.enteredPassword != null) {
                    Text("Entered: ${accessLog.enteredPassword}", style = MaterialTheme.typography.bodySmall, color = CyberRed)
                }
            }
            // The photo button depends on photoExists from the caller, not on anything in the log
            // entry.
            if (photoExists) {
                IconButton(onClick = onViewPhoto) {
                    Icon(Icons.Filled.Photo, contentDescription = "View Photo")
                }
            }
        }
    }
}
