/*
 * Converts CoordinatorRejectPhotoRequest to and from a serial format as a structure with one
 * required string element, reason. Decoding reads elements in whatever order the decoder gives
 * them and records each one seen in a mask. Encoding always writes reason. The same descriptor
 * goes to every begin, element and end call, so the format sees one consistent shape.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.CoordinatorRejectPhotoRequest
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object `CoordinatorRejectPhotoRequest$$serializer` : GeneratedSerializer<CoordinatorRejectPhotoRequest> {
  /**
   * The count of 1 must match the single addElement call. False marks reason as non-optional, so
   * every input is expected to carry it.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.talvitor.work.data.remote.api.CoordinatorRejectPhotoRequest", this,
      1)
  .apply{
      addElement("reason", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

  override fun deserialize(decoder: Decoder): CoordinatorRejectPhotoRequest {
    var bitMask0 = 0
    val decoder = decoder.beginStructure(descriptor)
    var reason: String? = null
    // One bit per element that was present in the input
    var bitMask0_0 = bitMask0
    while(true) {
      var index = decoder.decodeElementIndex(descriptor)
      // -1 means the decoder has no more elements. Any index other than 0 falls through to
      // UnknownFieldException.
      if(index == -1) break
      if(index == 0) {
        bitMask0_0 = bitMask0_0 or 1
        reason = decoder.decodeStringElement(descriptor, 0)
        continue
      }
      throw UnknownFieldException(index)
    }
    decoder.endStructure(descriptor)
    // If reason was read, the mask is 1. An empty object gives mask 0 with reason still null, and
    // the mask tells the constructor that reason never arrived.
    return CoordinatorRejectPhotoRequest(bitMask0_0, reason)
  }

  override fun serialize(encoder: Encoder, `value`: CoordinatorRejectPhotoRequest) {
    var encoder = encoder.beginStructure(descriptor)
    encoder.encodeStringElement(descriptor, 0, value.reason)
    encoder.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
