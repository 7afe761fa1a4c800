/*
 * Converts RejectPhotoRequest to and from a structure holding one required string element, reason.
 * deserialize reads reason at index 0 in a loop that ends on DECODE_DONE, sets mask bit 1, and
 * builds the request from the mask and the value. serialize writes reason unconditionally between
 * beginStructure and endStructure.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.RejectPhotoRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object RejectPhotoRequestSerializer : GeneratedSerializer<RejectPhotoRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.RejectPhotoRequest",
      this, 1).apply {
    addElement("reason", false)
  }

  /**
   * A single entry at index 0, matching the descriptor's one element.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  override fun deserialize(decoder: Decoder): RejectPhotoRequest {
    var bitMask0 = 0
    val tmpReason = decoder.beginStructure(descriptor)
    var local0: String? = null
    while (true) {
      val index = tmpReason.decodeElementIndex(descriptor)
      if (index == CompositeDecoder.DECODE_DONE) {
        break
      }
      when(index) {
        0 -> {
          local0 = tmpReason.decodeStringElement(descriptor, 0)
          // If the input has no reason, the mask stays 0 and local0 stays null. Both still go to
          // the constructor.
          bitMask0 = bitMask0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Must run after the loop, so the decoder finishes reading the structure before the result is
    // built.
    tmpReason.endStructure(descriptor)
    return RejectPhotoRequest(
      bitMask0 = bitMask0,
      reason = local0,
    )
  }

  override fun serialize(encoder: Encoder, `value`: RejectPhotoRequest) {
    val tmpReason = descriptor
    encoder.beginStructure(tmpReason).apply {
      encodeStringElement(descriptor, 0, `value`.reason)
    }.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
