// A stand-in of the Yandex sign-in SDK (com.yandex.android:authsdk) for runs and tests; it never
// contacts a service. See YandexAuthSdk.
package com.yandex.authsdk

/** The OAuth token a sign-in returns; the stand-in's is "yandex:<login>". */
data class YandexAuthToken(val value: String, val expiresIn: Long)
