/*
 * Binds one lockbox to onRenameClick; invoking this no-argument action passes that lockbox to it.
 */
package peldevo.vault

import peldevo.vault.data.Lockbox

internal class RenameLockboxAction(private val onRenameClick: (Lockbox) -> Unit, private val lockbox: Lockbox) : () -> Unit {
    override fun invoke() {
        invokeLockbox()
    }

    fun invokeLockbox() = onRenameClick(lockbox)
}
