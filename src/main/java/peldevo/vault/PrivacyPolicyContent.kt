/*
 * Renders a static privacy policy as one scrollable, centred column of headings and paragraphs.
 * The caller's PaddingValues, such as those a Scaffold supplies, are applied first so the text
 * clears any bars. A fixed 16 dp inset is then added inside them. Nothing here reads state or
 * takes input except the padding, so changing the policy means editing the string literals
 * directly.
 */
package peldevo.vault

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PrivacyPolicyContent {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Modifier order matters here: both paddings come before verticalScroll, so the insets
        // stay fixed around the viewport while the content scrolls inside it. Moving
        // verticalScroll earlier would let the padding scroll away with the text.
        // rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title uses headlineMedium and each section heading uses titleLarge, while body
            // paragraphs take the default text style. Keep this pairing when adding sections so
            // the hierarchy stays consistent.
            Text("Privacy Policy for Peldevo Vault", style = MaterialTheme.typography.headlineMedium)
            // The revision date is a plain literal and nothing updates it automatically, so it has
            // to be edited by hand whenever the policy text changes.
            Text("Last updated: August 23, 2025", style = MaterialTheme.typography.bodySmall)
            Text("Introduction", style = MaterialTheme.typography.titleLarge)
            // CenterHorizontally centres each Text box within the column. Long paragraphs fill the
            // available width, though, and their wrapped lines stay start-aligned because no
            // textAlign is set.
            Text("Peldevo Vault is committed to protecting your privacy. This application is designed to be a secure, offline-first vault for your sensitive information. We do not collect, store, or transmit any of your personal data.")
            Text("Data Collection and Usage", style = MaterialTheme.typography.titleLarge)
            Text("Peldevo Vault does not collect any personally identifiable information (PII). All data you store in the app, including text notes and files, is encrypted and stored exclusively on your device's local storage. This data is never sent to us or any third party.")
            Text("Encryption", style = MaterialTheme.typography.titleLarge)
            Text("All your content is encrypted using industry-standard AES-256 GCM encryption. The encryption keys are derived from your passwords and are also stored only on your device. We do not have access to your passwords or your encryption keys.")
            Text("In-App Purchases", style = MaterialTheme.typography.titleLarge)
            Text("The app uses Durvex.com's billing system for an upgrade to the Premium version. We only receive confirmation of an active subscription to unlock premium features. We do not receive any of your payment information.")
            Text("Permissions", style = MaterialTheme.typography.titleLarge)
            Text("Peldevo Vault requires no special permissions to function, such as internet access (exept for license check) or access to your contacts. It only uses your device's internal storage to save your encrypted data.")
            Text("Device Administrator Permission (Premium Feature)", style = MaterialTheme.typography.titleLarge)
            Text("For premium users, Peldevo Vault offers an optional feature to prevent accidental or unauthorized uninstallation, as well as locking the device after a certain number of incorrect access attempts to the vault. To enable this, the app will ask you to grant it Device Administrator permission. This permission is used solely for this purpose and does not grant Peldevo Vault access to your personal data or any other control over your device. You can revoke this permission at any time through your device's system settings.")
            Text("Failed Attempt Logging", style = MaterialTheme.typography.titleLarge)
            Text("Peldevo Vault logs failed unlock attempts locally on device, including the exact password entered, to help the rightful owner audit unauthorized tries. These logs are stored only on the device in encrypted form and never transmitted or shared externally.")
            Text("Changes to This Privacy Policy", style = MaterialTheme.typography.titleLarge)
            // Sections are separated only by the column's 16 dp spacedBy arrangement, so every
            // Text, heading or paragraph, gets the same gap with no extra space between sections.
            Text("We may update our Privacy Policy from time to time. We will notify you of any changes by posting the new Privacy Policy on this page. You are advised to review this Privacy Policy periodically for any changes.")
        }
    }
}
