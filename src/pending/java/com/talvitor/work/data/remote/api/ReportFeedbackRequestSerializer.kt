/*
 * Converts ReportFeedbackRequest to and from a structure with a required feedback string at index
 * 0 and an optional nullable integer rating at index 1. deserialize reads whichever of the two
 * elements the decoder reports, setting mask bits 1 and 2, and passes the mask and the values to
 * the constructor. serialize always writes feedback. It writes rating only when rating is non-null
 * or the encoder asks for defaults.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.ReportFeedbackRequest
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
public object ReportFeedbackRequestSerializer : GeneratedSerializer<ReportFeedbackRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.ReportFeedbackRequest",
      this, 2).apply {
    addElement("feedback", false)
    addElement("rating", true)
  }

  /**
   * Index 1 uses the nullable Int serializer, so rating accepts an integer or null. No range check
   * is made here.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      Int.serializer().nullable)

  override fun deserialize(decoder: Decoder): ReportFeedbackRequest {
    var bitMask0 = 0
    val tmpFeedback = decoder.beginStructure(descriptor)
    var local0: String? = null
    var local1: Int? = null
    while (true) {
      val index = tmpFeedback.decodeElementIndex(descriptor)
      if (index == CompositeDecoder.DECODE_DONE) {
        break
      }
      when(index) {
        0 -> {
          local0 = tmpFeedback.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          local1 = tmpFeedback.decodeNullableSerializableElement(descriptor, 1,
              Int.serializer(), local1)
          // For example, a body with feedback and a rating of 4 gives mask 1 or 2 = 3 and rating
          // 4. With feedback only, the mask is 1 and rating stays null.
          bitMask0 = bitMask0 or 2
        }

        else -> throw UnknownFieldException(index)
      }
    }
    tmpFeedback.endStructure(descriptor)
    return ReportFeedbackRequest(
      bitMask0 = bitMask0,
      feedback = local0,
      rating = local1,
    )
  }

  override fun serialize(encoder: Encoder, `value`: ReportFeedbackRequest) {
    val tmpFeedback = descriptor
    encoder.beginStructure(tmpFeedback).apply {
      encodeStringElement(descriptor, 0, `value`.feedback)
      // The rating is written when set or when defaults are to be encoded
      if (shouldEncodeElementDefault(descriptor, 1) || `value`.rating != null) {
        encodeNullableSerializableElement(descriptor, 1, Int.serializer(), `value`.rating)
      }
    }.endStructure(descriptor)
  }

  /**
   * Empty because ReportFeedbackRequest takes no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
