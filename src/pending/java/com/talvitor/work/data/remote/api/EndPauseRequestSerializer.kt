/*
 * Converts EndPauseRequest to and from a structured format holding one optional, nullable string,
 * ended_at. Decoding yields null whether the element is absent or explicitly null. Encoding writes
 * ended_at only when it is non-null or the encoder asks for default values, so a request with a
 * null ended_at becomes an empty structure.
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

public object EndPauseRequestSerializer : GeneratedSerializer<EndPauseRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.EndPauseRequest", this, 1)
    .apply {
      addElement("ended_at", isOptional = true)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)

  /**
   * Any element index other than 0 ends decoding with UnknownFieldException, and there is no
   * required element to check once the loop ends.
   */
  override fun deserialize(decoder: Decoder): EndPauseRequest {
    return decoder.decodeStructure(descriptor) {
      var endedAt0: String? = null
      while(true) {
        val index = decodeElementIndex(descriptor)
        if (index == CompositeDecoder.DECODE_DONE) break
        when (index) {
          0 -> {
            endedAt0 = decodeNullableSerializableElement(descriptor, 0, StringSerializer, endedAt0)
          }
          else -> throw UnknownFieldException(index)
        }
      }
      EndPauseRequest(
        endedAt = endedAt0,
      )
    }
  }

  override fun serialize(encoder: Encoder, `value`: EndPauseRequest) {
    val descriptor = descriptor
    encoder.encodeStructure(descriptor) {
      // shouldEncodeElementDefault lets the encoder's configuration force a null ended_at to be
      // written when it would otherwise be left out.
      if (shouldEncodeElementDefault(descriptor, 0) || value.endedAt != null) {
        encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.endedAt)
      }
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> =
      emptyArray()
}
