/*
 * Converts FinishShiftResponse to and from a structured format with five required elements: id,
 * start_at, finish_at and status as strings, and duration_hours as a double. Decoding collects the
 * values in any order and marks each one in a bit mask. If any element is missing, it throws a
 * single MissingFieldException that names every absent element. Encoding writes all five
 * unconditionally, since none is optional.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object FinishShiftResponseSerializer : GeneratedSerializer<FinishShiftResponse> {
  /**
   * Every element is marked required, so childSerializers has no nullable entries and serialize
   * has no default checks.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.FinishShiftResponse", this, 5)
    .apply {
      addElement("id", isOptional = false)
      addElement("start_at", isOptional = false)
      addElement("finish_at", isOptional = false)
      addElement("duration_hours", isOptional = false)
      addElement("status", isOptional = false)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer,
      StringSerializer, DoubleSerializer, StringSerializer)

  override fun deserialize(decoder: Decoder): FinishShiftResponse {
    // Bit i marks element i as read, and 0x1f sets the low five bits, one for each element.
    var bitMask0: Int = 0
    return decoder.decodeStructure(descriptor) {
      var id0: String? = null
      var startAt0: String? = null
      var finishAt0: String? = null
      // 0.0 is only a placeholder: a missing duration_hours makes the mask check throw before the
      // constructor runs.
      var durationHours0: Double = 0.0
      var status0: String? = null
      while(true) {
        val index = decodeElementIndex(descriptor)
        if (index == CompositeDecoder.DECODE_DONE) break
        when (index) {
          0 -> {
            id0 = decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 0x1
          }
          1 -> {
            startAt0 = decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 0x2
          }
          2 -> {
            finishAt0 = decodeStringElement(descriptor, 2)
            bitMask0 = bitMask0 or 0x4
          }
          3 -> {
            durationHours0 = decodeDoubleElement(descriptor, 3)
            bitMask0 = bitMask0 or 0x8
          }
          4 -> {
            status0 = decodeStringElement(descriptor, 4)
            bitMask0 = bitMask0 or 0x10
          }
          else -> throw UnknownFieldException(index)
        }
      }
      // All five fields are required.
      if ((bitMask0 and 0x1f) != 0x1f) {
        // Scans indexes 0 to 4 for clear bits. For example, input with only id and status leaves
        // the mask at 0x11, so the list is start_at, finish_at and duration_hours.
        val missingFields = (0 until 5)
          .filter { (bitMask0 and (1 shl it)) == 0 }
          .map { descriptor.getElementName(it) }
        throw MissingFieldException(missingFields, descriptor.serialName)
      }
      // Each !! holds because the full-mask check above guarantees that every string local was
      // assigned.
      FinishShiftResponse(
        id = id0!!,
        startAt = startAt0!!,
        finishAt = finishAt0!!,
        durationHours = durationHours0,
        status = status0!!,
      )
    }
  }

  /**
   * Elements are written in index order, which matches both the descriptor and childSerializers.
   */
  override fun serialize(encoder: Encoder, `value`: FinishShiftResponse) {
    val descriptor = descriptor
    encoder.encodeStructure(descriptor) {
      encodeStringElement(descriptor, 0, value.id)
      encodeStringElement(descriptor, 1, value.startAt)
      encodeStringElement(descriptor, 2, value.finishAt)
      encodeDoubleElement(descriptor, 3, value.durationHours)
      encodeStringElement(descriptor, 4, value.status)
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> =
      emptyArray()
}
