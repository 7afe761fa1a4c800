/*
 * Two click callbacks that build route strings and pass them to the navigator: one opens the
 * shift-admin route for the current user, the other a camera route for the current shift.
 */
package curator.userdetail

import app.screens2.NavOptionsLambda
import androidx.compose.runtime.State
import com.talvitor.work.data.local.database.entities.ShiftEntity
import j2.y_2
import java.net.URLEncoder

class UserDetailNavigator(
    private val navigator: y_2,
    private val stateFlow: State<SerialUtils>
) : () -> Unit {
    override fun invoke() {
        val user = stateFlow.value.userDetail!!
        val id = user.id
        val name = user.fullName
        // The name is URL-encoded as a query value, so "Ann Lee" becomes Ann+Lee; with no name the
        // query part is left out.
        val route = if (name != null) {
            "curator/shift_admin/$id?name=${URLEncoder.encode(name, "UTF-8")}"
        } else {
            "curator/shift_admin/$id"
        }
        navigator.n(route)
    }
}

class UserDetailNavigator2(
    private val stateFlow: State<ShiftEntity?>,
    private val navigator: y_2
) : () -> Unit {
    override fun invoke() {
        // A null entity, null id or blank id ends the call before anything is navigated.
        val shiftId = stateFlow.value?.id.takeIf { !it.isNullOrBlank() }
        val route = shiftId?.let { "camera/$it/0?workDomain=production" } ?: return
        navigator.l(NavOptionsLambda.navigateLambda, route)
    }
}
