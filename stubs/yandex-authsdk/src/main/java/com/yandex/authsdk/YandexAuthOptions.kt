// A stand-in of the Yandex sign-in SDK (com.yandex.android:authsdk) for runs and tests; it never
// contacts a service. See YandexAuthSdk.
package com.yandex.authsdk

import android.content.Context

/** The SDK's options: the context it runs in. */
class YandexAuthOptions @JvmOverloads constructor(
    val context: Context,
    val isLoggingEnabled: Boolean = false,
)
