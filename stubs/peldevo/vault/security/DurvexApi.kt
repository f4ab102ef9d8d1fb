// Stand-in for the "Durvex" account service (sign-in and premium status), which cannot be had here:
// no endpoint, client or account of it exists. It ALWAYS REFUSES: every call answers as an unpaid
// account does. Premium comes only from the app's own offline code check.
package peldevo.vault.security

object DurvexApi {
    data class Response(val success: Boolean, val message: String?)

    /** The answer to every call: an account without an active premium subscription. */
    private val unpaid = Response(false, "No active premium subscription for this account.")

    /** Signs in and reports whether the account holds premium access. */
    suspend fun loginAndCheckStatus(email: String, password: String): Response = unpaid

    /** Re-checks the premium status of a signed-in account. */
    suspend fun checkPremiumStatus(email: String): Response = unpaid
}
