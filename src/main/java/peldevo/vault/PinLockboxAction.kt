/*
 * Binds one lockbox to onPinClick; invoking this no-argument action passes that lockbox to it.
 */
package peldevo.vault

import peldevo.vault.data.Lockbox

internal class PinLockboxAction(private val onPinClick: (Lockbox) -> Unit, private val lockbox: Lockbox) : () -> Unit {
    override fun invoke() {
        invokeLockbox()
    }

    fun invokeLockbox() = onPinClick(lockbox)
}
