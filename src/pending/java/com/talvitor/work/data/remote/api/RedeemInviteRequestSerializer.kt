/*
 * Converts RedeemInviteRequest to and from a structure holding one required string element named
 * code. deserialize loops over the indices the decoder reports, reads code at index 0 and sets
 * mask bit 1. It then passes the mask and the value to the constructor. serialize writes code
 * unconditionally and closes the structure.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.RedeemInviteRequest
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
public object RedeemInviteRequestSerializer : GeneratedSerializer<RedeemInviteRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.RedeemInviteRequest",
      this, 1).apply {
    addElement("code", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  override fun deserialize(decoder: Decoder): RedeemInviteRequest {
    var bitMask0 = 0
    val tmpCode = decoder.beginStructure(descriptor)
    var local0: String? = null
    while (true) {
      // DECODE_DONE ends the loop. Any index other than 0 does not belong to this one-element
      // descriptor and throws UnknownFieldException.
      val index = tmpCode.decodeElementIndex(descriptor)
      if (index == CompositeDecoder.DECODE_DONE) {
        break
      }
      when(index) {
        0 -> {
          local0 = tmpCode.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Closes the structure opened by beginStructure. It runs after the loop and before the result
    // is built, so the decoder finishes the object first.
    tmpCode.endStructure(descriptor)
    return RedeemInviteRequest(
      bitMask0 = bitMask0,
      code = local0,
    )
  }

  override fun serialize(encoder: Encoder, `value`: RedeemInviteRequest) {
    val tmpCode = descriptor
    encoder.beginStructure(tmpCode).apply {
      // Required elements are written directly, without a shouldEncodeElementDefault check.
      encodeStringElement(descriptor, 0, `value`.code)
    }.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
