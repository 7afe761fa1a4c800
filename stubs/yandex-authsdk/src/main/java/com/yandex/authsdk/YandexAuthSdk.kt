// A stand-in of the Yandex sign-in SDK (com.yandex.android:authsdk) for runs and tests; it never
// contacts a service. Its sign-in answers at once with the token "yandex:<login>", which the
// stand-in server (stubs/, POST auth/yandex) accepts for the account with that phone or username.
package com.yandex.authsdk

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * The SDK's entry: [contract] is the activity-result contract the sign-in button launches. The
 * stand-in starts no activity: the result comes synchronously. The login it signs in as is
 * [login], by default the system property `yandex.login` (e.g. `-Dyandex.login=+79000000001`);
 * without one the sign-in fails, as a sign-in without a Yandex account on the device would.
 */
class YandexAuthSdk private constructor(val options: YandexAuthOptions) {

    val contract: ActivityResultContract<Unit, YandexAuthResult> = object : ActivityResultContract<Unit, YandexAuthResult>() {
        override fun createIntent(context: Context, input: Unit): Intent = Intent()

        override fun getSynchronousResult(context: Context, input: Unit): SynchronousResult<YandexAuthResult> =
            SynchronousResult(signIn())

        override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthResult = YandexAuthResult.Cancelled
    }

    private fun signIn(): YandexAuthResult {
        val account = login?.trim()
        return if (account.isNullOrEmpty()) {
            YandexAuthResult.Failure(YandexAuthException("Yandex sign-in stand-in: no account (set -Dyandex.login)"))
        } else {
            YandexAuthResult.Success(YandexAuthToken("yandex:$account", 365L * 24 * 3600))
        }
    }

    companion object {
        /** The account the stand-in signs in as; null: none. */
        @JvmStatic
        var login: String? = System.getProperty("yandex.login")

        @JvmStatic
        fun create(options: YandexAuthOptions): YandexAuthSdk = YandexAuthSdk(options)
    }
}
