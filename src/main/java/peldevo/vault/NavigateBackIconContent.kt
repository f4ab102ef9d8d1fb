package peldevo.vault

import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

/**
 * Used as a content lambda that draws an icon button wired to onNavigateBack.
 */
class NavigateBackIconContent(private val onNavigateBack: B3.a_2<r3.g>) : B3.e_2<j_2, Int, r3.g> {
    override fun invoke(composer: j_2, i: Int): r3.g {
        // The body is skipped only when the low two bits of i equal 2 and B() also returns true.
        if ((i and 3) == 2 && (composer as n_2).B()) {
            composer.R()
        } else {
            androidx.compose.material3.d_2.f(
                this.onNavigateBack,
                null,
                false,
                null,
                null,
                `ComposableSingletons$AssistantActivityKt`.INSTANCE.`getLambda_2$app_release`(),
                composer,
                196608,
                30
            )
        }
        return r3.g.a
    }
}
