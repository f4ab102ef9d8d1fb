/*
 * Wraps one security finding as a composable for an animated-visibility block, rendering it with
 * SecurityFindingCard and ignoring the visibility scope.
 */
package peldevo.vault

import app.vault.SecurityFinding
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class FindingRevealContent(
    private val finding: SecurityFinding,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(visibilityScope: AnimatedVisibilityScope) {
        SecurityFindingCard(finding)
    }
}
