/*
 * Renders one piece of content for an AssignableUser, chosen by variant: 0 passes the user's name
 * to v7_2.b, and any other value passes a role-dependent value to b3_2.b.
 */
package app.tasks.ui

import M2.x_2
import N.d_2
import N.f_2
import Q.b3_2
import Q.v7_2
import androidx.compose.runtime.Composer
import i0.n_2

/** Shows the name of a user (variant 0) or the icon of the user's role (any other variant). */
class CuratorHeaderContent(
    private val user: AssignableUser,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // By the Compose convention, changed = 2 (2 and 0xb = 2) with a skipping composer
                // keeps the earlier output, while changed = 3 gives 3 and draws again.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    v7_2.b(
                        user.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val role = user.role
                    // "foreman" picks f_2.p() and "coordinator" picks x_2.w(); any other role,
                    // such as "admin", falls through to d_2.s().
                    b3_2.b(
                        if (role == "foreman") f_2.p()
                        else if (role == "coordinator") x_2.w() else d_2.s(),
                        null,
                        androidx.compose.foundation.layout.d_2.o(n_2.b, 18f),
                        0L,
                        composer,
                        432,
                        8
                    )
                }
            }
        }
    }
}
