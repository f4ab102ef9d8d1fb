/*
 * Draws the login screen as a centered, vertically scrolling column inside the given padding. The
 * column holds an icon, a heading, a subtitle, and the email and password fields, then either a
 * progress indicator or the login and create-account buttons. The email and password live in
 * MutableState objects that the caller owns. The field change handlers and the login click handler
 * are cached in composer slots, and the login handler reads both states at click time through
 * submitLogin. invoke must run inside composition, because it opens and closes a layout node and
 * several replace groups on the composer in matching pairs.
 */
package peldevo.vault

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.vault.StateSetter

/**
 * isLoading chooses what ends the column: a spinner or the two buttons. email and password are
 * read on each composition and again when login is clicked.
 */
internal class LoginScreenContent(
    private val isLoading: Boolean,
    private val onLogin: (String, String) -> Unit,
    private val onGoToWebsite: () -> Unit,
    private val email: MutableState<String>,
    private val password: MutableState<String>
) : (PaddingValues, Composer, Int) -> Unit {
    companion object {
        /**
         * Reads both values through MainScreenEntries when it is called, not when the click
         * handler is built. It then passes them to loginAction in the order (email, password).
         */
        fun submitLogin(
            loginAction: (String, String) -> Unit,
            email: MutableState<String>,
            password: MutableState<String>
        ) = loginAction(MainScreenEntries.loginEmail(email), MainScreenEntries.loginPassword(password))

        fun updateEmail(email: MutableState<String>, value: String) = MainScreenEntries.setLoginEmail(email, value)

        fun updatePassword(password: MutableState<String>, value: String) = MainScreenEntries.setLoginPassword(password, value)
    }

    override fun invoke(
        padding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // Example: changed = 16 with changed(padding) false becomes 18, and 18 and 19 = 18, so the
        // skip branch runs only if skipping is also true. Any value already in bits 2 or 4 (mask 6)
        // is kept as is.
        var dirty = changed
        // When the caller left padding's bits unset, the composer is asked whether padding
        // changed: 4 marks it changed and 2 marks it unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(padding)) 4 else 2)
        }

        // Nothing changed and the composer may skip: jump to the end of the group
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // padding comes before fillMaxSize, so the column fills only the area inside the given
            // padding.
            val paddedModifier = modifier.padding(padding)
                .fillMaxSize()
            val largeSpacing = 24f
            // The 24 dp padding is placed before verticalScroll, so it stays fixed around the
            // scrolling area instead of scrolling with the content.
            val columnModifier = paddedModifier.padding(largeSpacing.dp).verticalScroll(
                rememberScrollState(0, composer, 0, 1)
            )
            val arrangement = Arrangement.Center
            val center = Alignment.CenterHorizontally

            // The policy gets Arrangement.Center and CenterHorizontally, so the children are
            // grouped in the middle vertically and centered across the width.
            val measurePolicy = columnMeasurePolicy(arrangement, center, composer, 54)

            // Emits the column's layout node
            val keyHash = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor

            // startReusableNode() here is closed by the endNode() at the end of this branch.
            composer.startReusableNode()
            // On first composition a new node is built from ComposeUiNode.Constructor; on later
            // passes the existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored first and then applied to the node. This happens only on
            // insert or when the hash differs from the stored copy, so later passes compare
            // against the latest value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val icon = Icons.AutoMirrored.Filled.Login
            val iconModifier = modifier.size(64.dp)
            // The icon is tinted with the theme's primary color, read from LocalColorScheme and
            // passed as a Long.
            Icon(
                icon,
                "Login",
                iconModifier,
                composer.consume(LocalColorScheme).primary.value.toLong(),
                composer,
                432,
                0
            )
            Spacer(modifier.height(16.dp), composer, 0)
            Text(
                "Brenmoor Account Login", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer.consume(LocalTypography).headlineSmall, composer, 6, 0, 65534
            )
            val smallSpacing = 8f
            Spacer(modifier.height(smallSpacing.dp), composer, 0)
            // Only the subtitle passes TextAlign.Center; the heading keeps the default alignment.
            Text(
                "Log in to unlock premium features.", null, 0L, 0L, null, null, null, 0L, null,
                TextAlign.Center, 0L, 0, false, 0, 0, null,
                composer.consume(LocalTypography).bodyMedium, composer, 6, 0, 65022
            )
            Spacer(modifier.height(largeSpacing.dp), composer, 0)
            // Read during composition and passed as the field's current text.
            val emailValue = MainScreenEntries.loginEmail(email)
            val emailModifier = modifier.fillMaxWidth(1f)
            // The change lambda is rebuilt only when the slot holds Composer.Empty, never when
            // email changes. Callers must keep passing the same email state for this position.
            composer.startReplaceGroup(-838565508)
            var onEmailChange: Any? = composer.rememberedValue()
            if (onEmailChange === Composer.Empty) {
                onEmailChange = StateSetter(27, email)
                composer.updateRememberedValue(onEmailChange)
            }
            composer.endReplaceGroup()
            // The field labels and button contents come from fixed members of
            // MainActivityComposables.
            val singletons = MainActivityComposables
            OutlinedTextField(
                emailValue,
                onEmailChange as (String) -> Unit,
                emailModifier,
                false,
                false,
                null,
                singletons.loginEmailLabel,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                composer,
                1573296,
                12582912,
                0,
                8257464
            )
            Spacer(modifier.height(smallSpacing.dp), composer, 0)
            val passwordValue = MainScreenEntries.loginPassword(password)
            // A new PasswordVisualTransformation is built on each composition; it masks the typed
            // characters in the field.
            val passwordTransformation = PasswordVisualTransformation()
            val passwordModifier = modifier.fillMaxWidth(1f)
            // This caches the password handler the same way as the email handler: it is built once
            // per slot and keeps the password state it was created with.
            composer.startReplaceGroup(-838555969)
            var onPasswordChange: Any? = composer.rememberedValue()
            if (onPasswordChange === Composer.Empty) {
                onPasswordChange = StateSetter(28, password)
                composer.updateRememberedValue(onPasswordChange)
            }
            composer.endReplaceGroup()
            OutlinedTextField(
                passwordValue,
                onPasswordChange as (String) -> Unit,
                passwordModifier,
                false,
                false,
                null,
                singletons.loginPasswordLabel,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                passwordTransformation,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                composer,
                1573296,
                12582912,
                0,
                8241080
            )
            Spacer(modifier.height(largeSpacing.dp), composer, 0)
            // While isLoading is true, neither button is composed, so no login or create-account
            // click is possible until isLoading turns false.
            if (isLoading) {
                // The two branches use different replace-group keys, so the composer swaps one set
                // of slots for the other when isLoading flips.
                composer.startReplaceGroup(-225125415)
                CircularProgressIndicator(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                composer.endReplaceGroup()
            } else {
                // Example: email "a@b" with a password of three spaces makes the password blank,
                // so canLogin is false and the login button is disabled.
                composer.startReplaceGroup(-225048938)
                // Login is only enabled once both fields contain text
                val canLogin = !MainScreenEntries.loginEmail(email).isBlank() &&
                    !MainScreenEntries.loginPassword(password).isBlank()
                val buttonModifier = modifier.fillMaxWidth(1f)
                composer.startReplaceGroup(-838542262)
                // onLoginClick is rebuilt when changed(onLogin) is true or the slot is empty, so a
                // new onLogin from the caller is used. The email and password states are not
                // checked.
                val loginChanged = composer.changed(onLogin)
                var onLoginClick: Any? = composer.rememberedValue()
                if (loginChanged || onLoginClick === Composer.Empty) {
                    // The lambda captures the email and password states, not their values, so it
                    // sends whatever they hold at click time.
                    onLoginClick = { submitLogin(onLogin, email, password) }
                    composer.updateRememberedValue(onLoginClick)
                }
                composer.endReplaceGroup()
                // canLogin is passed as Button's enabled flag, so a blank field disables the
                // click.
                Button(
                    onLoginClick as () -> Unit,
                    buttonModifier,
                    canLogin,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    singletons.loginButtonLabel,
                    composer,
                    805306416,
                    504
                )
                // The create-account button calls onGoToWebsite directly and does not depend on
                // canLogin.
                TextButton(
                    onGoToWebsite,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    singletons.createAccountLabel,
                    composer,
                    805306368,
                    510
                )
                // Closes the startReplaceGroup(-225048938) at the top of this branch. The inner
                // group (-838542262) was already closed above, so every startReplaceGroup here has
                // its own endReplaceGroup().
                composer.endReplaceGroup()
            }

            // Closes the column node opened by startReusableNode; it runs after either isLoading
            // branch.
            composer.endNode()
        }
    }
}
