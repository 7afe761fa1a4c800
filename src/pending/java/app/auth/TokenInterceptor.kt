package app.auth

import app.talvitor.actions.SwitchLambda
import app.session.PreferencesStore
import app.session.SessionPrefs
import okhttp3.Interceptor
import okhttp3.Response

public class TokenInterceptor(
    activeRoleManager: SessionPrefs,
    prefsManager: PreferencesStore
) : Interceptor {
    /**
     * Type 0 calls getToken() on prefsManager each time it is invoked, so every request reads the
     * current token.
     */
    val interceptor
            : TokenRefreshInterceptor = TokenRefreshInterceptor(
        FocusDispatcher(
            0,
            prefsManager,
            PreferencesStore::class.java,
            "getToken",
            "getToken()Ljava/lang/String;",
            0,
            0
        ),
        SwitchLambda(2, prefsManager, activeRoleManager)
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        return interceptor.intercept(chain)
    }
}
