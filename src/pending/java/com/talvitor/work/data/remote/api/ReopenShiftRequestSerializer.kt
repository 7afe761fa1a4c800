/*
 * Converts ReopenShiftRequest to and from a structure whose only element, reason, is optional and
 * nullable. deserialize reads reason when the decoder reports index 0 and sets mask bit 1.
 * serialize may write nothing at all inside the structure.
 */
package com.talvitor.work.data.remote.api

import dto.ReopenShiftRequest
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
public object ReopenShiftRequestSerializer : GeneratedSerializer<ReopenShiftRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.ReopenShiftRequest",
      this, 1).apply {
    addElement("reason", true)
  }

  /**
   * The nullable form lets index 0 hold null, which matches the optional element in the
   * descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

  override fun deserialize(decoder: Decoder): ReopenShiftRequest {
    var bitMask0 = 0
    val tmpReason = decoder.beginStructure(descriptor)
    // local0 starts null, so both an empty body and an explicit null reason give a null reason.
    // Only the mask tells them apart: 0 for the empty body and 1 for the explicit null.
    var local0: String? = null
    while (true) {
      val index = tmpReason.decodeElementIndex(descriptor)
      if (index == CompositeDecoder.DECODE_DONE) {
        break
      }
      when(index) {
        0 -> {
          local0 = tmpReason.decodeNullableSerializableElement(descriptor, 0,
              String.serializer(), local0)
          bitMask0 = bitMask0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    tmpReason.endStructure(descriptor)
    return ReopenShiftRequest(
      bitMask0 = bitMask0,
      reason = local0,
    )
  }

  override fun serialize(encoder: Encoder, `value`: ReopenShiftRequest) {
    val tmpReason = descriptor
    encoder.beginStructure(tmpReason).apply {
      // The reason is written when set or when defaults are to be encoded
      if (shouldEncodeElementDefault(descriptor, 0) || `value`.reason != null) {
        // When reason is null and defaults are not requested, nothing is written here and the
        // output is an empty structure.
        encodeNullableSerializableElement(descriptor, 0, String.serializer(), `value`.reason)
      }
    }.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
