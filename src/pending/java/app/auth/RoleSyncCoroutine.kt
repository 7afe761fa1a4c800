/*
 * Runs one resumable step that passes an ActiveRoleEdit for the prefs to b_2.j, along with the
 * data store obtained from the prefs' app context. The label field carries the coroutine from its
 * first run to its single resume point.
 */
package app.auth

import app.session.ActiveRoleEdit
import app.session.ActiveRoleStoreHolder
import app.session.SessionPrefs
import p6.A_2

class RoleSyncCoroutine(
    val prefsManager: SessionPrefs,
    completion: t6.e_2?
) : v6.i(2, completion), C6.p_2 {
    /**
     * 0 before the first run and 1 once the call has started; on resume, it selects the branch
     * invokeSuspend takes.
     */
    var label: Int = 0

    /**
     * Each create builds a fresh instance for the same prefs, so label starts at 0.
     */
    override fun create(value: Any?, completion: t6.e_2): t6.e_2 {
        return RoleSyncCoroutine(prefsManager, completion)
    }

    /**
     * Builds a fresh copy and runs it until it finishes or first suspends.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as N6.I_2, completion as t6.e_2) as RoleSyncCoroutine).invokeSuspend(A_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = u6.a_2.COROUTINE_SUSPENDED
        val state = label
        val unit = A_2.a
        if (state != 0) {
            if (state != 1) {
                // Any label other than 0 or 1 cannot arise from the steps below, so it is
                // rejected.
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
            Z7.a_2.S(result)
        } else {
            Z7.a_2.S(result)
            // label is set before the call so that, if the call suspends, the resumed run takes
            // the state-1 branch and returns unit.
            label = 1
            val manager = this.prefsManager
            val outcome = android.support.v4.media.session.b_2.j(
                ActiveRoleStoreHolder.getActiveRoleDataStore2(manager.appContext),
                ActiveRoleEdit(manager, null),
                this
            )
            // Returns the suspended marker only when the call suspended; otherwise the coroutine
            // finishes with unit at once.
            if ((if (outcome !== coroutineSuspended) unit else outcome) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return unit
    }
}
