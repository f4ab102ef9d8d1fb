package app.vault

import android.content.SharedPreferences
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun SecurityCheckScreenContent(
    padding: PaddingValues,
    isScanComplete: Boolean,
    currentScanStep: Int,
    findings: List<SecurityFinding>,
    mvPrefs: SharedPreferences,
    onShowPasswordDialog: () -> Unit
) {
    Column(
        modifier = Modifier.padding(padding).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Progress shows only while the scan runs and fades out once it completes.
        AnimatedVisibility(
            visible = !isScanComplete,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ScanProgressContent(currentScanStep = currentScanStep)
        }

        // weight(1f) lets the list take the leftover height, keeping the password section below
        // it.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Rows are keyed by id so they keep their state when findings change; a duplicate id
            // throws. Each row's enter animation plays once, when the row first composes.
            items(findings, key = { it.id }) { finding ->
                AnimatedVisibility(
                    visible = true,
                    enter = slideInVertically { it / 2 } + expandVertically(expandFrom = Alignment.Top) + fadeIn()
                ) {
                    FindingCard(finding = finding)
                }
            }
        }

        AnimatedVisibility(
            visible = isScanComplete,
            enter = fadeIn()
        ) {
            // This is a plain read, not observed state, so a preference change alone does not
            // recompose here. A missing key counts as unprotected.
            val isProtected = mvPrefs.getBoolean("massive_vault_is_protected", false)
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Button(
                    onClick = onShowPasswordDialog,
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    enabled = isProtected
                ) {
                    PasswordAnalysisContent()
                }

                // Explains why the button above is disabled.
                if (!isProtected) {
                    Text(
                        text = "Enable a password on the Massive Vault to check its strength.",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
