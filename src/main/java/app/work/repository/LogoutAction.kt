/*
 * Performs a logout step chosen by the case index when invoked as a plain function. Index 2 signs
 * out fully: it calls the server logout, removes the stored user, cabinet, object and session
 * keys, then saves preferences. Every other index only clears the token.
 */
package app.work.repository

import kotlinx.coroutines.runBlocking

class LogoutAction(private val owner: AuthRepository, private val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> owner.clearToken()
            1 -> owner.clearToken()
            // runBlocking holds the calling thread until logout returns, and any exception is
            // dropped so the local cleanup below still runs.
            2 -> { runBlocking { try { owner.api.logout() } catch (_: Exception) {} }
                            owner.preferences.sharedPrefs().edit().remove("current_user").apply()
                            // Reset selected cabinet/object
                            owner.preferences.sharedPrefs().edit()
                                .remove("cur_cabinet_id").remove("cur_cabinet_label").remove("cur_object_id").apply()
                            // Clear session user data
                            owner.preferences.sharedPrefs().edit()
                                .remove("user_phone").remove("user_id").remove("user_role").apply()
                            owner.preferences.save()
            }
            3 -> owner.clearToken()
            else -> owner.clearToken()
        }
    }
}
