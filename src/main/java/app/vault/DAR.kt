/*
 * Reacts to device admin being switched on or off for the app by showing a short toast; each
 * callback first runs the base receiver's handling.
 */
package app.vault

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class DAR : DeviceAdminReceiver() {
    override fun onEnabled(context: Context, intent: Intent) {
        super.onEnabled(context, intent)
        Toast.makeText(context, "Peldevo Vault admin rights enabled.", Toast.LENGTH_SHORT).show()
    }

    override fun onDisabled(context: Context, intent: Intent) {
        super.onDisabled(context, intent)
        Toast.makeText(context, "Peldevo Vault admin rights disabled.", Toast.LENGTH_SHORT).show()
    }
}
