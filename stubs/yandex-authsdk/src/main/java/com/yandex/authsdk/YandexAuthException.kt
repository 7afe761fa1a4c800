// A stand-in of the Yandex sign-in SDK (com.yandex.android:authsdk) for runs and tests; it never
// contacts a service. See YandexAuthSdk.
package com.yandex.authsdk

/** A failed sign-in. */
class YandexAuthException(message: String) : Exception(message)
