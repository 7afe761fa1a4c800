package shared

import com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel

/**
 * A click of the user page's buttons by number: 24 is the error-coloured button, which deletes the
 * user [userId].
 */
class ScreenActionLambda(
    private val variant: Int,
    private val viewModel: CuratorUserDetailViewModel,
    private val userId: String,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            24 -> viewModel.deleteUser(userId)
        }
    }
}
