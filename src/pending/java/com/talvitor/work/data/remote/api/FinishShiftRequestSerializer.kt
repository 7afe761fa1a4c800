/*
 * Converts FinishShiftRequest to and from a structured format with a required shift_id, an
 * optional nullable finish_at and an optional preserve_finish_at flag. Decoding records which
 * elements arrived in a bit mask but tests only the shift id bit, so the other two fall back to
 * null and false. Encoding always writes the id, and skips finish_at when it is null and
 * preserve_finish_at when it is false, unless the encoder asks for default values.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object FinishShiftRequestSerializer : GeneratedSerializer<FinishShiftRequest> {
  /**
   * Index 0 is the only required element; the other two may be omitted from the input.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.FinishShiftRequest", this, 3)
    .apply {
      addElement("shift_id", isOptional = false)
      addElement("finish_at", isOptional = true)
      addElement("preserve_finish_at", isOptional = true)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer.nullable, BooleanSerializer)

  override fun deserialize(decoder: Decoder): FinishShiftRequest {
    // Bits 0x2 and 0x4 are recorded but never tested. For input with shift_id and
    // preserve_finish_at, the mask ends as 0x5 and finish_at stays null.
    var bitMask0: Int = 0
    return decoder.decodeStructure(descriptor) {
      var shiftId0: String? = null
      var finishAt0: String? = null
      var preserveFinishAt0: Boolean = false
      while(true) {
        val index = decodeElementIndex(descriptor)
        if (index == CompositeDecoder.DECODE_DONE) break
        when (index) {
          0 -> {
            shiftId0 = decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 0x1
          }
          1 -> {
            finishAt0 = decodeNullableSerializableElement(descriptor, 1, StringSerializer, finishAt0)
            bitMask0 = bitMask0 or 0x2
          }
          2 -> {
            preserveFinishAt0 = decodeBooleanElement(descriptor, 2)
            bitMask0 = bitMask0 or 0x4
          }
          else -> throw UnknownFieldException(index)
        }
      }
      // Only the shift id is required.
      if ((bitMask0 and 0x1) != 0x1) {
        throw MissingFieldException("shift_id", descriptor.serialName)
      }
      // shiftId0 is non-null here because the bit 0 check above passed, and that bit is set only
      // after decodeStringElement has assigned the value.
      FinishShiftRequest(
        shiftId = shiftId0!!,
        finishAt = finishAt0,
        preserveFinishAt = preserveFinishAt0,
      )
    }
  }

  override fun serialize(encoder: Encoder, `value`: FinishShiftRequest) {
    val descriptor = descriptor
    encoder.encodeStructure(descriptor) {
      encodeStringElement(descriptor, 0, value.shiftId)
      if (shouldEncodeElementDefault(descriptor, 1) || value.finishAt != null) {
        encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.finishAt)
      }
      // For example, a request with shiftId "s1", finishAt null and preserveFinishAt true is
      // written as shift_id and preserve_finish_at only.
      if (shouldEncodeElementDefault(descriptor, 2) || value.preserveFinishAt != false) {
        encodeBooleanElement(descriptor, 2, value.preserveFinishAt)
      }
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> =
      emptyArray()
}
