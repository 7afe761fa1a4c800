/*
 * Converts RedeemInviteResponse to and from a structure with a required success flag and two
 * optional nullable strings, foreman_name and message. deserialize gathers elements into locals in
 * whatever order the decoder yields them, tracks which were present in a bit mask, and passes the
 * mask and the values to the constructor. serialize always writes success. It writes each string
 * only when the string is non-null or the encoder asks for defaults.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.RedeemInviteResponse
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
public object RedeemInviteResponseSerializer : GeneratedSerializer<RedeemInviteResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.RedeemInviteResponse",
      this, 3).apply {
    addElement("success", false)
    addElement("foreman_name", true)
    addElement("message", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val tmpSuccess = Boolean.serializer()
    val tmpForemanName = String.serializer().nullable
    val tmpMessage = String.serializer().nullable
    return arrayOf(tmpSuccess, tmpForemanName, tmpMessage)
  }

  override fun deserialize(decoder: Decoder): RedeemInviteResponse {
    var bitMask0 = 0
    val tmpSuccess = decoder.beginStructure(descriptor)
    var local0: String? = null
    var local1: String? = null
    // local2 holds success, while local0 and local1 hold foreman_name and message, so the local
    // names do not follow the element indices.
    var local2 = false
    while (true) {
      val index = tmpSuccess.decodeElementIndex(descriptor)
      if (index == CompositeDecoder.DECODE_DONE) {
        break
      }
      when(index) {
        0 -> {
          local2 = tmpSuccess.decodeBooleanElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          // For a nullable element, an explicit null decodes to null but still sets the bit. The
          // mask therefore separates an explicit null from a missing key.
          local0 = tmpSuccess.decodeNullableSerializableElement(descriptor, 1,
              String.serializer(), local0)
          // Bits 1, 2 and 4 stand for indices 0, 1 and 2. For example, a body with only success
          // and message yields 1 or 4 = 5.
          bitMask0 = bitMask0 or 2
        }

        2 -> {
          local1 = tmpSuccess.decodeNullableSerializableElement(descriptor, 2,
              String.serializer(), local1)
          bitMask0 = bitMask0 or 4
        }

        else -> throw UnknownFieldException(index)
      }
    }
    tmpSuccess.endStructure(descriptor)
    return RedeemInviteResponse(
      bitMask0 = bitMask0,
      success = local2,
      foremanName = local0,
      message = local1,
    )
  }

  override fun serialize(encoder: Encoder, `value`: RedeemInviteResponse) {
    val tmpSuccess = descriptor
    encoder.beginStructure(tmpSuccess).apply {
      encodeBooleanElement(descriptor, 0, `value`.success)
      // Optional fields are written when set or when defaults are to be encoded
      if (shouldEncodeElementDefault(descriptor, 1) || `value`.foremanName != null) {
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), `value`.foremanName)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || `value`.message != null) {
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), `value`.message)
      }
    }.endStructure(descriptor)
  }

  /**
   * Empty because RedeemInviteResponse has no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
