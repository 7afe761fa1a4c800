// UnknownFieldException is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.talvitor.work.data.remote.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for AcceptedConsentsResponse on the GeneratedSerializer contract, so descriptor,
 * childSerializers and both codec methods must agree on element order.
 */
public object AcceptedConsentsResponseSerializer : GeneratedSerializer<AcceptedConsentsResponse> {
  /**
   * Built once and shared by childSerializers, deserialize and serialize.
   */
  private val acceptedIdsSerializer: KSerializer<List<String>> = ListSerializer(String.serializer())

  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.AcceptedConsentsResponse", AcceptedConsentsResponseSerializer, 1).apply {
    // The true flag marks accepted_ids as optional in the descriptor.
    addElement("accepted_ids", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(acceptedIdsSerializer)

  override fun deserialize(decoder: Decoder): AcceptedConsentsResponse = decoder.run {
    val desc = descriptor
    // Bit 0x1 is set only when accepted_ids was read; the mask and the list go to the seen-mask
    // constructor, which receives null when the key was absent.
    var seen0 = 0
    var locals0: List<String>? = null
    val cInput = beginStructure(desc)
    var loop = true
    while (loop) {
      when (val idx = cInput.decodeElementIndex(desc)) {
        -1 -> loop = false
        0 -> { locals0 = cInput.decodeSerializableElement(desc, 0, acceptedIdsSerializer, locals0)
        seen0 = seen0 or 0x1 }
        else -> throw UnknownFieldException(idx)
      }
    }
    cInput.endStructure(desc)
    AcceptedConsentsResponse(
      seen0,
      locals0
    )
  }

  override fun serialize(encoder: Encoder, `value`: AcceptedConsentsResponse) = encoder.run {
    val desc = descriptor
    val cOutput = beginStructure(desc)
    // An empty list is skipped unless the format asks for defaults, so an empty list and a missing
    // key produce the same output.
    if (cOutput.shouldEncodeElementDefault(desc, 0) || value.acceptedIds != listOf<String>()) cOutput.encodeSerializableElement(desc, 0, acceptedIdsSerializer, value.acceptedIds)
    cOutput.endStructure(desc)
  }
}
