/*
 * Runs and shows the vault security check. SecurityCheckScreen holds the findings, the step index,
 * the completion flag, the rescan counter and the password-dialog state. A coroutine keyed on that
 * counter runs each scan step in turn and merges its findings into a list sorted by severity.
 * SecurityCheckScreenContent lays out a progress indicator while scanning, then the findings list,
 * and once the scan is done a password-check button gated by a stored preference. Step names reach
 * ScanProgressContent through a composition local, since only the index is passed down. addFinding
 * replaces findings by id, and populateFindings renders one animated card per id.
 */
@file:JvmName("SecurityCheckActivityKt")
@file:Suppress("UNCHECKED_CAST")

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
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.delay
import peldevo.vault.FindingRevealContent
import peldevo.vault.PasswordAnalysisDialogCardContent
import peldevo.vault.ScanningIndicatorContent
import peldevo.vault.SecurityFindingCard
import peldevo.vault.TopAppBarActionsContent
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stacks three regions: progress while scanning, the findings list in the leftover height, and the
 * password-check area after the scan. Findings arrive as the state object, not a value, so the
 * list reads it itself.
 */
@Composable
private fun SecurityCheckScreenContent(
    padding: PaddingValues,
    isScanComplete: Boolean,
    currentScanStep: Int,
    findings: MutableState<List<SecurityFinding>>,
    mvPrefs: SharedPreferences,
    onShowPasswordDialog: () -> Unit
) {
    Column(
        modifier = Modifier.padding(padding).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedVisibility(
            visible = !isScanComplete,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ScanProgressContent(currentScanStep = currentScanStep)
        }

        // weight(1f) gives the list all the height the two animated blocks leave, which keeps the
        // password-check area pinned at the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = StateValueHandler(19, findings) as LazyListScope.() -> Unit
        )

        AnimatedVisibility(
            visible = isScanComplete,
            enter = fadeIn()
        ) {
            // Read from the preferences during composition and not observed, so a change to this
            // flag shows only when this block recomposes. With no stored value the vault counts as
            // unprotected, which disables the button and shows the hint below.
            val isProtected = mvPrefs.getBoolean("massive_vault_is_protected", false)
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Button(
                    onClick = onShowPasswordDialog,
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    enabled = isProtected
                ) {
                    PasswordAnalysisContent()
                }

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

// The names of the scan steps, for the progress indicator that only gets the step index.
private val LocalScanStepNames = staticCompositionLocalOf { emptyList<String>() }

/**
 * Runs the scan steps one after the other while scanActive is set (on opening and after each
 * Re-scan), adding each step's findings as it finishes, and offers the manual vault password check.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecurityCheckScreen(
    analyzeVaultPassword: (String) -> SecurityFinding?,
    onClose: () -> Unit,
    scanSteps: List<ScanStep>,
    massiveVaultMainPrefs: SharedPreferences
) {
    // All screen state is remembered here across recompositions; findings is shared by the scan,
    // the list and the dialog.
    val findings = remember { mutableStateOf(emptyList<SecurityFinding>()) }
    val currentScanStep = remember { mutableStateOf(0) }
    val isScanComplete = remember { mutableStateOf(false) }
    val scanTrigger = remember { mutableStateOf(0) }
    val showPasswordDialog = remember { mutableStateOf(false) }
    val passwordInput = remember { mutableStateOf("") }
    val passwordDialogError = remember { mutableStateOf<String?>(null) }

    // Keyed on scanTrigger, so changing it cancels any running scan and starts again from a
    // cleared list. Each step waits 500 ms before adding its findings, so 4 steps take at least 2
    // seconds before isScanComplete turns true.
    LaunchedEffect(scanTrigger.value) {
        isScanComplete.value = false
        findings.value = emptyList()
        scanSteps.forEachIndexed { index, step ->
            currentScanStep.value = index
            // Keeps each step's name on screen long enough to be read.
            delay(500)
            // Re-sorting after every step keeps the list ordered by severity ordinal. sortedWith
            // is stable, so findings of equal severity keep the order they arrived in.
            findings.value = (findings.value + step.action()).sortedWith(SeverityComparator())
        }
        isScanComplete.value = true
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = SecurityCheckComposables.title,
                navigationIcon = {
                    IconButton(onClick = onClose, content = SecurityCheckComposables.backIcon)
                },
                actions = { TopAppBarActionsContent(isScanComplete, scanTrigger).invoke(this) }
            )
        }
    ) { padding ->
        CompositionLocalProvider(LocalScanStepNames provides scanSteps.map { it.name }) {
            SecurityCheckScreenContent(
                padding = padding,
                isScanComplete = isScanComplete.value,
                currentScanStep = currentScanStep.value,
                findings = findings,
                mvPrefs = massiveVaultMainPrefs,
                onShowPasswordDialog = { showPasswordDialog.value = true }
            )
        }
    }

    // The dialog content edits passwordInput and passwordDialogError through their state objects.
    // The same onDismiss goes both to Dialog and to the card content.
    if (showPasswordDialog.value) {
        // Closing forgets the typed password and any error.
        val onDismiss = {
            showPasswordDialog.value = false
            passwordInput.value = ""
            passwordDialogError.value = null
        }
        @Suppress("UNCHECKED_CAST")
        val onNewFinding = StateValueHandler(23, findings) as (SecurityFinding) -> Unit
        Dialog(onDismissRequest = onDismiss) {
            Card {
                PasswordAnalysisDialogCardContent(
                    passwordInput, passwordDialogError, onDismiss, massiveVaultMainPrefs, analyzeVaultPassword, onNewFinding
                ).invoke(this)
            }
        }
    }
}

/**
 * The spinning indicator with the name of the step now running.
 */
@Composable
internal fun AnimatedVisibilityScope.ScanProgressContent(currentScanStep: Int) {
    val stepNames = LocalScanStepNames.current
    // Keyed on the index and the names, so each step gets a fresh state holding its name. An index
    // past the end, such as 0 with no steps, gives an empty name instead of throwing.
    val stepName = remember(currentScanStep, stepNames) { mutableStateOf(stepNames.getOrElse(currentScanStep) { "" }) }
    ScanningIndicatorContent(stepName).invoke(this)
}

@Composable
internal fun FindingCard(finding: SecurityFinding) {
    SecurityFindingCard(finding)
}

@Composable
internal fun RowScope.PasswordAnalysisContent() {
    SecurityCheckComposables.checkPasswordButtonContent(this)
}

fun clearScanActive(scanActive: MutableState<Boolean>): Any {
    scanActive.value = false
    return Unit
}

/**
 * A finding with an id already listed replaces the old one, so checking the vault password again
 * leaves one row per id.
 */
fun addFinding(findings: MutableState<List<SecurityFinding>>, finding: SecurityFinding): Any {
    // Example: with findings for ids a and b, adding a new b drops the old b, appends the new one
    // and re-sorts, leaving two rows.
    findings.value = (findings.value.filter { it.id != finding.id } + finding).sortedWith(SeverityComparator())
    return Unit
}

object SecurityFindingsCallbacks {
    // The findings list: one revealed card per finding, keyed by id.
    @JvmStatic
    fun populateFindings(findings: MutableState<List<SecurityFinding>>, scope: LazyListScope): Any {
        // LazyColumn keys must be unique, so a list holding two findings with the same id fails
        // here; addFinding keeps ids unique for added findings. Each card slides in from half its
        // height below while expanding from the top and fading in.
        scope.items(findings.value, key = { it.id }) { finding ->
            AnimatedVisibility(
                visible = true,
                enter = slideInVertically { it / 2 } + expandVertically(expandFrom = Alignment.Top) + fadeIn()
            ) {
                FindingRevealContent(finding).invoke(this)
            }
        }
        return Unit
    }
}
