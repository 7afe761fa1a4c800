// A stand-in of the Yandex sign-in SDK (com.yandex.android:authsdk) for runs and tests; it never
// contacts a service. See YandexAuthSdk.
package com.yandex.authsdk

/** The outcome of a sign-in: a token, a failure, or the user cancelled. */
sealed class YandexAuthResult {
    data class Success(val token: YandexAuthToken) : YandexAuthResult()
    data class Failure(val exception: YandexAuthException) : YandexAuthResult()
    object Cancelled : YandexAuthResult()
}
