package app.auth

import app.session.PreferencesStore
import app.session.SessionPrefs
import okhttp3.Interceptor
import okhttp3.Response

public class TokenInterceptor(
    activeRoleManager: SessionPrefs,
    prefsManager: PreferencesStore
) : Interceptor {
    /**
     * The token provider calls getToken() on prefsManager each time it is invoked, so every request reads the
     * current token.
     */
    internal val interceptor
            : TokenRefreshInterceptor = TokenRefreshInterceptor(
        prefsManager::getToken,
        { token -> prefsManager.expireSession(token, activeRoleManager::onSessionExpired) }
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        return interceptor.intercept(chain)
    }
}
