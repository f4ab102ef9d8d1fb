package peldevo.vault

import androidx.compose.material3.O0_2
import androidx.compose.material3.U0_2
import androidx.compose.material3.V0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.H0
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.e0_2
import app.vault.MainCallbackRouter

/**
 * Field text is read from and written to the email and password states passed in; this class keeps
 * no text of its own.
 */
internal class LoginScreenContent(
    private val isLoading: Boolean,
    private val onLogin: (String, String) -> Unit,
    private val onGoToWebsite: () -> Unit,
    private val email: MutableState<String>,
    private val password: MutableState<String>
) : (androidx.compose.foundation.layout.Q_2, androidx.compose.runtime.j_2, Int) -> Unit {
    companion object {
        /**
         * Both states are read when the click runs, so the login action gets the current text
         * rather than the text shown when the lambda was built.
         */
        fun submitLogin(
            loginAction: (String, String) -> Unit,
            email: MutableState<String>,
            password: MutableState<String>
        ) = loginAction(MainActivityKt.`LoginScreen$lambda$97`(email), MainActivityKt.`LoginScreen$lambda$100`(password))

        fun updateEmail(email: MutableState<String>, value: String) = MainActivityKt.`LoginScreen$lambda$98`(email, value)

        fun updatePassword(password: MutableState<String>, value: String) = MainActivityKt.`LoginScreen$lambda$101`(password, value)
    }

    override fun invoke(
        padding: androidx.compose.foundation.layout.Q_2,
        composer: androidx.compose.runtime.j_2,
        changed: Int
    ) {
        // Example: changed = 16 with g(padding) false becomes 18, and 18 and 19 = 18, so the skip
        // branch runs only if B() is also true. Any value already in bits 2 or 4 (mask 6) is kept
        // as is.
        var changed2 = changed
        if ((changed2 and 6) == 0) {
            changed2 = changed2 or (if ((composer as androidx.compose.runtime.n_2).g(padding)) 4 else 2)
        }

        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed2 and 19) == 18 && (composer as androidx.compose.runtime.n_2).B()) {
            (composer as androidx.compose.runtime.n_2).R()
        } else {
            val modifier = androidx.compose.ui.o_2.a
            val paddedModifier = androidx.compose.foundation.layout.b_2.s(modifier, padding)
                .e(androidx.compose.foundation.layout.a0_2.c)
            // 24f is used for the outer padding and for the gaps before the email field and before
            // the button row.
            val largeSpacing = 24f
            val columnModifier = androidx.compose.foundation.g.u(
                androidx.compose.foundation.layout.b_2.t(paddedModifier, largeSpacing),
                androidx.compose.foundation.g.r(composer)
            )
            val arrangement = androidx.compose.foundation.layout.h_2.e
            val center = androidx.compose.ui.d_2.U

            val measurePolicy = androidx.compose.foundation.layout.o_2.a(arrangement, center, composer, 54)

            // Emits the column's layout node
            val composerImpl = composer as androidx.compose.runtime.n_2
            val keyHash = composerImpl.P
            val localMap: e0_2 = composerImpl.m()
            val materialized = androidx.compose.ui.a_2.c(composer, columnModifier)
            val nodeFactory = androidx.compose.ui.node.g.b
            val nodeApplier: androidx.compose.ui.node.r0_2 = composerImpl.a_3

            // Z() here is closed by the p(true) at the end of this branch.
            composerImpl.Z()
            if (composerImpl.O_3) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.j0()
            }

            androidx.compose.runtime.b_2.D(androidx.compose.ui.node.g.f, composer, measurePolicy)
            androidx.compose.runtime.b_2.D(androidx.compose.ui.node.g.e, composer, localMap)
            val setHash = androidx.compose.ui.node.g.g
            if (composerImpl.O_3 || composerImpl.L() != keyHash) {
                D.n_2.v(keyHash, composerImpl, keyHash, setHash)
            }
            androidx.compose.runtime.b_2.D(androidx.compose.ui.node.g.d, composer, materialized)
            val icon = Y.c_2.q()
            val iconModifier = androidx.compose.foundation.layout.a0_2.k(modifier, 64f)
            val colorSchemeKey: H0 = androidx.compose.material3.w_2.a
            androidx.compose.material3.U_2.b(
                icon,
                "Login",
                iconModifier,
                (composerImpl.k(colorSchemeKey) as androidx.compose.material3.v_2).a,
                composer,
                432,
                0
            )
            androidx.compose.foundation.layout.b_2.f(composer, androidx.compose.foundation.layout.a0_2.e(modifier, 16f))
            val typographyKey: H0 = V0_2.a
            O0_2.b(
                "Brenmoor Account Login", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.k(typographyKey) as U0_2).f, composer, 6, 0, 65534
            )
            val smallSpacing = 8f
            androidx.compose.foundation.layout.b_2.f(composer, androidx.compose.foundation.layout.a0_2.e(modifier, smallSpacing))
            O0_2.b(
                "Log in to unlock premium features.", null, 0L, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.j_2(3), 0L, 0, false, 0, 0, null,
                (composerImpl.k(typographyKey) as U0_2).k, composer, 6, 0, 65022
            )
            androidx.compose.foundation.layout.b_2.f(composer, androidx.compose.foundation.layout.a0_2.e(modifier, largeSpacing))
            // Each field shows the value read here during this pass; edits go back through the
            // state, not through this local.
            val emailValue = MainActivityKt.`LoginScreen$lambda$97`(email)
            val emailModifier = androidx.compose.foundation.layout.a0_2.c(modifier, 1f)
            // The change lambda is rebuilt only when the slot holds the i_2.a marker, never when
            // email changes. Callers must keep passing the same email state for this position.
            composerImpl.W(-838565508)
            var onEmailChange: Any? = composerImpl.L()
            val empty = androidx.compose.runtime.i_2.a
            if (onEmailChange === empty) {
                onEmailChange = MainCallbackRouter(27, email)
                composerImpl.g0(onEmailChange)
            }
            composerImpl.p(false)
            val singletons = `ComposableSingletons$MainActivityKt`.INSTANCE
            i0_2.a(
                emailValue,
                onEmailChange as (String) -> Unit,
                emailModifier,
                false,
                false,
                null,
                singletons.`getLambda_113$app_release`(),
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
            androidx.compose.foundation.layout.b_2.f(composer, androidx.compose.foundation.layout.a0_2.e(modifier, smallSpacing))
            val passwordValue = MainActivityKt.`LoginScreen$lambda$100`(password)
            // This transformation is passed only to the password field; the email field passes
            // null in the same position.
            val passwordTransformation = androidx.compose.ui.text.input.s_2()
            val passwordModifier = androidx.compose.foundation.layout.a0_2.c(modifier, 1f)
            // As with email, the stored lambda is never rebuilt for a different password state.
            composerImpl.W(-838555969)
            var onPasswordChange: Any? = composerImpl.L()
            if (onPasswordChange === empty) {
                onPasswordChange = MainCallbackRouter(28, password)
                composerImpl.g0(onPasswordChange)
            }
            composerImpl.p(false)
            i0_2.a(
                passwordValue,
                onPasswordChange as (String) -> Unit,
                passwordModifier,
                false,
                false,
                null,
                singletons.`getLambda_114$app_release`(),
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
            androidx.compose.foundation.layout.b_2.f(composer, androidx.compose.foundation.layout.a0_2.e(modifier, largeSpacing))
            // While loading, the progress indicator replaces both buttons, so neither login nor
            // the website link can be pressed.
            if (isLoading) {
                composerImpl.W(-225125415)
                androidx.compose.material3.l0_2.a(0.0f, 0, 0, 31, 0L, 0L, composer, null)
                composerImpl.p(false)
            } else {
                composerImpl.W(-225048938)
                // Login is only enabled once both fields contain text
                val canLogin = !MainActivityKt.`LoginScreen$lambda$97`(email).isBlank() &&
                    !MainActivityKt.`LoginScreen$lambda$100`(password).isBlank()
                // Because canLogin uses isBlank, a field holding only spaces keeps the button
                // disabled. submitLogin still receives the untrimmed text.
                val buttonModifier = androidx.compose.foundation.layout.a0_2.c(modifier, 1f)
                composerImpl.W(-838542262)
                // onLoginClick is rebuilt when g(onLogin) is true or the slot is empty, so a new
                // onLogin from the caller is used. The email and password states are not checked.
                val loginChanged = composerImpl.g(onLogin)
                var onLoginClick: Any? = composerImpl.L()
                if (loginChanged || onLoginClick === empty) {
                    onLoginClick = { submitLogin(onLogin, email, password) }
                    composerImpl.g0(onLoginClick)
                }
                composerImpl.p(false)
                androidx.compose.material3.d_2.b(
                    onLoginClick as () -> Unit,
                    buttonModifier,
                    canLogin,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    singletons.`getLambda_115$app_release`(),
                    composer,
                    805306416,
                    504
                )
                // The website button takes onGoToWebsite directly, with no cached wrapper, and is
                // not gated by canLogin.
                androidx.compose.material3.d_2.h(
                    onGoToWebsite,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    singletons.`getLambda_116$app_release`(),
                    composer,
                    805306368,
                    510
                )
                // Closes the W(-225048938) at the top of this branch. The inner W(-838542262) was
                // already closed at 206, so every W here has its own p(false).
                composerImpl.p(false)
            }

            composerImpl.p(true)
        }
    }
}
