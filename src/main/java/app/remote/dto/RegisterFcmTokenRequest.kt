/*
 * Serializable body that registers a push token for a device under snake_case keys. The
 * two-argument constructor sets platform to "android" and appVersion to a fixed literal, while the
 * primary constructor leaves appVersion null unless given.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterFcmTokenRequest(
    @SerialName("fcm_token") val fcmToken: String,
    val platform: String = "android",
    @SerialName("device_id") val deviceId: String? = null,
    @SerialName("app_version") val appVersion: String? = null
) {
    // Fills in the platform and the app version
    constructor(fcmToken: String, deviceId: String?) : this(
        fcmToken = fcmToken,
        platform = "android",
        deviceId = deviceId,
        appVersion = "3.0.1"
    )
}
