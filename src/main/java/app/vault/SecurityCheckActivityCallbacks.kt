package app.vault

// The activity's own callbacks to the screen: closing and analysing the entered vault password.
object SecurityCheckActivityCallbacks {
    @JvmStatic
    fun closeActivity(activity: SecurityCheckActivity): Any {
        activity.finish()
        return Unit
    }

    @JvmStatic
    fun analyzeEnteredPassword(activity: SecurityCheckActivity, password: String): SecurityFinding? =
        activity.analyzePassword(password)
}
