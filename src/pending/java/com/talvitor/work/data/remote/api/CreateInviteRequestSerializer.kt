/*
 * Converts CreateInviteRequest to and from a serial format as a structure whose only element,
 * dummy, is an optional nullable string. Decoding fills dummy and a presence mask from whatever
 * the decoder yields. Encoding writes dummy only when it is non-null or the format asks for
 * defaults. A request whose dummy is null therefore usually encodes as an empty structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.CreateInviteRequest
import app.tools.ui.nullableSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object `CreateInviteRequest$$serializer` : GeneratedSerializer<CreateInviteRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.talvitor.work.data.remote.api.CreateInviteRequest", this, 1)
  .apply{
      // True marks dummy as optional, so input without it is accepted and the constructor receives
      // mask 0.
      addElement("dummy", true)
  }

  /**
   * The serializer is wrapped as nullable because dummy may hold null. Its position in the array
   * matches element index 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(nullableSerializer<String>(StringSerializer))

  override fun deserialize(decoder: Decoder): CreateInviteRequest {
    var bitMask0 = 0
    val decoder = decoder.beginStructure(descriptor)
    var dummy: String? = null
    // One bit per element that was present in the input
    var bitMask0_0 = bitMask0
    while(true) {
      var index = decoder.decodeElementIndex(descriptor)
      if(index == -1) break
      if(index == 0) {
        bitMask0_0 = bitMask0_0 or 1
        // An explicit null in the input still sets bit 1. This lets the mask tell a sent null
        // apart from a missing key, even though dummy ends up null either way.
        dummy = decoder.decodeNullableSerializableElement<String>(descriptor, 0,
            StringSerializer,  dummy)
        continue
      }
      throw UnknownFieldException(index)
    }
    decoder.endStructure(descriptor)
    return CreateInviteRequest(bitMask0_0, dummy)
  }

  override fun serialize(encoder: Encoder, `value`: CreateInviteRequest) {
    var encoder = encoder.beginStructure(descriptor)
    // Optional elements are written only when they differ from their default or the format asks for defaults
    if(encoder.shouldEncodeElementDefault(descriptor, 0) || value.dummy != null)
        encoder.encodeNullableSerializableElement<String>(descriptor, 0, StringSerializer, value.dummy)
    // Example: dummy = null with defaults off writes nothing between the begin and end calls.
    // Decoding that output gives mask 0 and dummy null.
    encoder.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
