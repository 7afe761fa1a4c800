/*
 * Converts RegisterFcmTokenRequest to and from a structure with a required fcm_token string and
 * three optional nullable strings: platform, device_id and app_version. childSerializers reuses
 * the plain String serializer and its nullable form in descriptor order. deserialize fills four
 * string locals by index and sets one mask bit for each element it sees. serialize always writes
 * the token, writes platform unless it equals "android", and writes the other two unless they are
 * null. In each optional case, shouldEncodeElementDefault can force the element out anyway.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.RegisterFcmTokenRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object RegisterFcmTokenRequestSerializer : GeneratedSerializer<RegisterFcmTokenRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.RegisterFcmTokenRequest",
      this, 4).apply {
    addElement("fcm_token", false)
    addElement("platform", true)
    addElement("device_id", true)
    addElement("app_version", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val tmpFcmToken = String.serializer()
    // Indices 1 to 3 share the nullable form of the index 0 serializer. All four elements carry
    // strings, and only the token rejects null.
    val tmpPlatform = tmpFcmToken.nullable
    val tmpDeviceId = tmpFcmToken.nullable
    val tmpAppVersion = tmpFcmToken.nullable
    return arrayOf(tmpFcmToken, tmpPlatform, tmpDeviceId, tmpAppVersion)
  }

  override fun deserialize(decoder: Decoder): RegisterFcmTokenRequest {
    var bitMask0 = 0
    val tmpFcmToken = decoder.beginStructure(descriptor)
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    // Here each index maps straight to local0 through local3, and the presence bits are 1, 2, 4
    // and 8. For example, a body with fcm_token and device_id gives 1 or 4 = 5.
    while (true) {
      val index = tmpFcmToken.decodeElementIndex(descriptor)
      if (index == CompositeDecoder.DECODE_DONE) {
        break
      }
      when(index) {
        0 -> {
          // decodeStringElement returns a non-null String, so unlike the other three elements the
          // token can never end up null here.
          local0 = tmpFcmToken.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          local1 = tmpFcmToken.decodeNullableSerializableElement(descriptor, 1,
              String.serializer(), local1)
          bitMask0 = bitMask0 or 2
        }

        2 -> {
          local2 = tmpFcmToken.decodeNullableSerializableElement(descriptor, 2,
              String.serializer(), local2)
          bitMask0 = bitMask0 or 4
        }

        3 -> {
          local3 = tmpFcmToken.decodeNullableSerializableElement(descriptor, 3,
              String.serializer(), local3)
          bitMask0 = bitMask0 or 8
        }

        else -> throw UnknownFieldException(index)
      }
    }
    tmpFcmToken.endStructure(descriptor)
    return RegisterFcmTokenRequest(
      bitMask0 = bitMask0,
      fcmToken = local0,
      platform = local1,
      deviceId = local2,
      appVersion = local3,
    )
  }

  override fun serialize(encoder: Encoder, `value`: RegisterFcmTokenRequest) {
    val tmpFcmToken = descriptor
    encoder.beginStructure(tmpFcmToken).apply {
      encodeStringElement(descriptor, 0, `value`.fcmToken)
      // The platform is left out while it still holds its "android" default
      if (shouldEncodeElementDefault(descriptor, 1) || `value`.platform != "android") {
        // A null platform differs from "android", so it is written as an explicit null rather than
        // skipped. Only the exact value "android" is left out.
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), `value`.platform)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || `value`.deviceId != null) {
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), `value`.deviceId)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || `value`.appVersion != null) {
        encodeNullableSerializableElement(descriptor, 3, String.serializer(), `value`.appVersion)
      }
    }.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
