/*
 * Binds one lockbox to onDeleteClick; invoking this no-argument action passes that lockbox to it.
 */
package peldevo.vault

import peldevo.vault.data.Lockbox

internal class DeleteLockboxAction(private val onDeleteClick: (Lockbox) -> Unit, private val lockbox: Lockbox) : () -> Unit {
    override fun invoke() {
        invokeLockbox()
    }

    fun invokeLockbox() = onDeleteClick(lockbox)
}
