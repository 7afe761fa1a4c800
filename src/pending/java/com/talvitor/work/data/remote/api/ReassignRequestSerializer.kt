/*
 * Converts ReassignRequest to and from a structured format with one required string element,
 * site_object_id. The descriptor fixes that element's name at index 0, and childSerializers
 * supplies the String serializer for the same index. deserialize reads elements in whatever order
 * the decoder reports them and records which ones it saw in a bit mask. serialize writes the
 * single element back inside one structure.
 */
package com.talvitor.work.data.remote.api

import app.remote.dto.ReassignRequest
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
public object ReassignRequestSerializer : GeneratedSerializer<ReassignRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.ReassignRequest",
      this, 1).apply {
    addElement("site_object_id", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  override fun deserialize(decoder: Decoder): ReassignRequest {
    // Bit value 1 marks that site_object_id was read. A body with the key gives 1 and an empty
    // body leaves 0. Either way the mask goes to the constructor together with local0.
    var bitMask0 = 0
    val tmpSiteObjectId = decoder.beginStructure(descriptor)
    var local0: String? = null
    while (true) {
      val index = tmpSiteObjectId.decodeElementIndex(descriptor)
      if (index == CompositeDecoder.DECODE_DONE) {
        break
      }
      when(index) {
        0 -> {
          local0 = tmpSiteObjectId.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    tmpSiteObjectId.endStructure(descriptor)
    return ReassignRequest(
      bitMask0 = bitMask0,
      siteObjectId = local0,
    )
  }

  override fun serialize(encoder: Encoder, `value`: ReassignRequest) {
    val tmpSiteObjectId = descriptor
    encoder.beginStructure(tmpSiteObjectId).apply {
      // site_object_id is written on every call with no default check, because the descriptor
      // marks it required.
      encodeStringElement(descriptor, 0, `value`.siteObjectId)
    }.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
