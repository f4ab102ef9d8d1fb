/*
 * Binds one lockbox to onCancelDelay; invoking this no-argument action passes that lockbox to it.
 */
package peldevo.vault

import peldevo.vault.data.Lockbox

internal class CancelDelayLockboxAction(private val onCancelDelay: (Lockbox) -> Unit, private val lockbox: Lockbox) : () -> Unit {
    override fun invoke() {
        invokeLockbox()
    }

    fun invokeLockbox() = onCancelDelay(lockbox)
}
