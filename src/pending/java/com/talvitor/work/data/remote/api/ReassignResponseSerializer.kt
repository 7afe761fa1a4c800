/*
 * Converts ReassignResponse to and from a structure with a required success flag and three
 * optional nullable strings: shift_id, site_object_id and site_name. Descriptor indices 0 to 3
 * line up with childSerializers and with the branches in deserialize, which sets one mask bit for
 * each element it finds. serialize always writes success. It writes each optional string only when
 * the string is non-null or the encoder asks for defaults.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.ReassignResponse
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
public object ReassignResponseSerializer : GeneratedSerializer<ReassignResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.ReassignResponse",
      this, 4).apply {
    addElement("success", false)
    addElement("shift_id", true)
    addElement("site_object_id", true)
    addElement("site_name", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val tmpSuccess = Boolean.serializer()
    val tmpShiftId = String.serializer().nullable
    val tmpSiteObjectId = String.serializer().nullable
    val tmpSiteName = String.serializer().nullable
    return arrayOf(tmpSuccess, tmpShiftId, tmpSiteObjectId, tmpSiteName)
  }

  override fun deserialize(decoder: Decoder): ReassignResponse {
    var bitMask0 = 0
    val tmpSuccess = decoder.beginStructure(descriptor)
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    // local3 holds success, while local0, local1 and local2 hold indices 1, 2 and 3. success
    // starts false, so if its key is absent the value here stays false and bit 1 stays clear.
    var local3 = false
    while (true) {
      // The loop ends on DECODE_DONE, so keys may arrive in any order. A repeated key runs its
      // branch again, and the later value replaces the earlier one.
      val index = tmpSuccess.decodeElementIndex(descriptor)
      if (index == CompositeDecoder.DECODE_DONE) {
        break
      }
      when(index) {
        0 -> {
          local3 = tmpSuccess.decodeBooleanElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          local0 = tmpSuccess.decodeNullableSerializableElement(descriptor, 1,
              String.serializer(), local0)
          // Each optional element sets its own bit: 2, 4 and 8 for indices 1, 2 and 3. For
          // example, a body with only success and site_name gives 1 or 8 = 9, and the constructor
          // receives that mask.
          bitMask0 = bitMask0 or 2
        }

        2 -> {
          local1 = tmpSuccess.decodeNullableSerializableElement(descriptor, 2,
              String.serializer(), local1)
          bitMask0 = bitMask0 or 4
        }

        3 -> {
          local2 = tmpSuccess.decodeNullableSerializableElement(descriptor, 3,
              String.serializer(), local2)
          bitMask0 = bitMask0 or 8
        }

        else -> throw UnknownFieldException(index)
      }
    }
    tmpSuccess.endStructure(descriptor)
    return ReassignResponse(
      bitMask0 = bitMask0,
      success = local3,
      shiftId = local0,
      siteObjectId = local1,
      siteName = local2,
    )
  }

  override fun serialize(encoder: Encoder, `value`: ReassignResponse) {
    val tmpSuccess = descriptor
    encoder.beginStructure(tmpSuccess).apply {
      encodeBooleanElement(descriptor, 0, `value`.success)
      // Optional fields are written when set or when defaults are to be encoded
      if (shouldEncodeElementDefault(descriptor, 1) || `value`.shiftId != null) {
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), `value`.shiftId)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || `value`.siteObjectId != null) {
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), `value`.siteObjectId)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || `value`.siteName != null) {
        encodeNullableSerializableElement(descriptor, 3, String.serializer(), `value`.siteName)
      }
    }.endStructure(descriptor)
  }

  /**
   * Empty because ReassignResponse takes no type parameters, so there are no serializers to supply
   * for them.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
