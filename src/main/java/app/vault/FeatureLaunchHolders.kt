package app.vault

import android.content.Context
import android.content.Intent

/*
 * Static entry points of the Standard and Advanced Features rows for the shared Java router
 * StartActivityAction. Each returns a value because the router returns what it gives.
 */

/** Standard features start their own activities. */
object StandardFeaturesCallbacks {
    @JvmStatic
    fun startAssistant(context: Context): Any {
        context.startActivity(Intent(context, AssistantActivity::class.java))
        return Unit
    }

    @JvmStatic
    fun startSecurityCheck(context: Context): Any {
        context.startActivity(Intent(context, SecurityCheckActivity::class.java))
        return Unit
    }

    @JvmStatic
    fun startPasswordGenerator(context: Context): Any {
        context.startActivity(Intent(context, PasswordGeneratorActivity::class.java))
        return Unit
    }
}

object AdvancedFeaturesCallbacks {
    @JvmStatic
    fun launchDatabaseInspector(context: Context): Any {
        context.startActivity(Intent(context, DatabaseInspectorActivity::class.java))
        return Unit
    }
}
