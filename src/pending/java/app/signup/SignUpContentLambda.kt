/*
 * Binds a sign-up UI state, its view model and compose flags into a two-argument composable
 * lambda. Mode 0, 1 or 2 runs the matching one of the first three SignUpSteps functions, and any
 * other mode runs the fourth. The state is fixed at construction, so a new state needs a new
 * instance.
 */
package app.signup

import app.ui.runtime.ComposeContext
import app.ui.runtime.ComposeFlags
import com.talvitor.work.presentation.screens.auth.signup.SignUpViewModel
import kotlin.jvm.internal.Lambda

class SignUpContentLambda(
    val state: SignUpUiState,
    val viewModel: SignUpViewModel,
    val changedFlags: Int,
    val mode: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val mode = this.mode
        val context = composer as ComposeContext
        (changed as Number).toInt()
        // Re-invokes the step with its flags marked as changed.
        when (mode) {
            // Setting bit 0 leaves odd flags as they are and raises even ones by one, so a
            // changedFlags of 6 becomes 7 before ComposeFlags.update.
            0 -> SignUpSteps.first(state, viewModel, context, ComposeFlags.update(changedFlags or 1))
            1 -> SignUpSteps.second(state, viewModel, context, ComposeFlags.update(changedFlags or 1))
            2 -> SignUpSteps.third(state, viewModel, context, ComposeFlags.update(changedFlags or 1))
            else -> SignUpSteps.fourth(state, viewModel, context, ComposeFlags.update(changedFlags or 1))
        }
        return Unit
    }
}
