/*
 * Binds one lockbox to onLockboxClick; invoking this no-argument action passes that lockbox to it.
 */
package peldevo.vault

import peldevo.vault.data.Lockbox

internal class OpenLockboxAction(private val onLockboxClick: (Lockbox) -> Unit, private val lockbox: Lockbox) : () -> Unit {
    override fun invoke() {
        invokeLockbox()
    }

    fun invokeLockbox() = onLockboxClick(lockbox)
}
