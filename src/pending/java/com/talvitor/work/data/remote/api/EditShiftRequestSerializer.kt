/*
 * Converts EditShiftRequest to and from a structured format as four optional, nullable strings:
 * start_at, finish_at, site_object_id and reason. Decoding has no required element and no bit
 * mask, so an empty structure produces a request with every field null. Encoding drops each null
 * field unless the encoder asks for default values. As a result, an absent element and an explicit
 * null decode to the same value.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object EditShiftRequestSerializer : GeneratedSerializer<EditShiftRequest> {
  /**
   * All four elements are optional, and each matches the nullable string serializer at the same
   * index in childSerializers.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.EditShiftRequest", this, 4)
    .apply {
      addElement("start_at", isOptional = true)
      addElement("finish_at", isOptional = true)
      addElement("site_object_id", isOptional = true)
      addElement("reason", isOptional = true)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable,
      StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)

  /**
   * Each local starts as null and is replaced when its element is read; an element that never
   * appears stays null in the constructed request.
   */
  override fun deserialize(decoder: Decoder): EditShiftRequest {
    return decoder.decodeStructure(descriptor) {
      var startAt0: String? = null
      var finishAt0: String? = null
      var siteObjectId0: String? = null
      var reason0: String? = null
      while(true) {
        val index = decodeElementIndex(descriptor)
        if (index == CompositeDecoder.DECODE_DONE) break
        when (index) {
          0 -> {
            // The current local is passed as the previous value. For a plain string, the decoded
            // value, or null, simply replaces it.
            startAt0 = decodeNullableSerializableElement(descriptor, 0, StringSerializer, startAt0)
          }
          1 -> {
            finishAt0 = decodeNullableSerializableElement(descriptor, 1, StringSerializer, finishAt0)
          }
          2 -> {
            siteObjectId0 = decodeNullableSerializableElement(descriptor, 2, StringSerializer, siteObjectId0)
          }
          3 -> {
            reason0 = decodeNullableSerializableElement(descriptor, 3, StringSerializer, reason0)
          }
          else -> throw UnknownFieldException(index)
        }
      }
      EditShiftRequest(
        startAt = startAt0,
        finishAt = finishAt0,
        siteObjectId = siteObjectId0,
        reason = reason0,
      )
    }
  }

  /**
   * For example, a request with only reason set to "late" is written as a single reason element.
   * When default values are requested, the three null fields are written as nulls as well.
   */
  override fun serialize(encoder: Encoder, `value`: EditShiftRequest) {
    val descriptor = descriptor
    encoder.encodeStructure(descriptor) {
      if (shouldEncodeElementDefault(descriptor, 0) || value.startAt != null) {
        encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.startAt)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.finishAt != null) {
        encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.finishAt)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.siteObjectId != null) {
        encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.siteObjectId)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.reason != null) {
        encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.reason)
      }
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> =
      emptyArray()
}
