/*
 * A no-argument logging hook whose shared instance warns that remote logout was not confirmed.
 */
package app.work.repository

import android.util.Log

fun interface LogoutStepLogger {
    operator fun invoke()

    companion object {
        val instance = LogoutStepLogger {
            Log.w("AuthRepository", "Remote logout step not confirmed")
        }
    }
}
