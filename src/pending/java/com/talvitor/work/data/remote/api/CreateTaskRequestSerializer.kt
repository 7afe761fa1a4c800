/*
 * Converts CreateTaskRequest to and from a serial format as a six-element structure. Title and
 * assigned_to are required strings, priority is an optional string, and description, due_at and
 * meta are optional nullable values, with meta a string-to-string map. The map's serializer comes
 * from CreateTaskRequest.serializers at index 5, the same index as the meta element, and all three
 * methods read it from there. Decoding records each element it sees in a mask, and encoding skips
 * optional elements left at their defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.CreateTaskRequest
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
object `CreateTaskRequest$$serializer` : GeneratedSerializer<CreateTaskRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.talvitor.work.data.remote.api.CreateTaskRequest", this, 6)
  .apply{
      // Element indices follow this order, title 0 through meta 5. The when branches, the mask
      // bits (2 to the power of the index) and the childSerializers positions all rely on it, so
      // reordering here means changing all three.
      addElement("title", false)
      addElement("description", true)
      addElement("assigned_to", false)
      addElement("priority", true)
      addElement("due_at", true)
      addElement("meta", true)
  }

  /**
   * Entries line up with element indices. Priority uses a plain string serializer because it is
   * optional but not nullable. Meta wraps the map serializer from serializers[5] as nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = CreateTaskRequest.serializers
    return arrayOf(
        StringSerializer,
        nullableSerializer<String>(StringSerializer),
        StringSerializer,
        StringSerializer,
        nullableSerializer<String>(StringSerializer),
        nullableSerializer<Map<String, String>>(serializers[5]),
    )
  }

  override fun deserialize(decoder: Decoder): CreateTaskRequest {
    val serializers = CreateTaskRequest.serializers
    var bitMask0 = 0
    val decoder = decoder.beginStructure(descriptor)
    var title: String? = null
    var description: String? = null
    var assignedTo: String? = null
    var priority: String? = null
    var dueAt: String? = null
    var meta: Map<String, String>? = null
    // One bit per element that was present in the input
    var bitMask0_0 = bitMask0
    while(true) {
      var index = decoder.decodeElementIndex(descriptor)
      // -1 ends the loop, and any index outside 0 to 5 raises UnknownFieldException rather than
      // being skipped. A key repeated in the input runs its branch again, overwriting the value
      // and setting the same bit.
      when(index) {
        -1 -> break
        0 -> {
            bitMask0_0 = bitMask0_0 or 1
            title = decoder.decodeStringElement(descriptor, 0)
        }
        1 -> {
            bitMask0_0 = bitMask0_0 or 2
            description = decoder.decodeNullableSerializableElement<String>(descriptor, 1,
                StringSerializer,  description)
        }
        2 -> {
            bitMask0_0 = bitMask0_0 or 4
            assignedTo = decoder.decodeStringElement(descriptor, 2)
        }
        3 -> {
            bitMask0_0 = bitMask0_0 or 8
            priority = decoder.decodeStringElement(descriptor, 3)
        }
        4 -> {
            bitMask0_0 = bitMask0_0 or 16
            dueAt = decoder.decodeNullableSerializableElement<String>(descriptor, 4,
                StringSerializer,  dueAt)
        }
        5 -> {
            bitMask0_0 = bitMask0_0 or 32
            // Meta takes its serializer from serializers[5] rather than a fixed one, so it stays
            // tied to whatever map serializer CreateTaskRequest provides.
            meta = decoder.decodeNullableSerializableElement<Map<String, String>>(descriptor, 5,
                serializers[5],  meta)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    decoder.endStructure(descriptor)
    // Example: input with title, assigned_to and priority gives mask 1 | 4 | 8 = 13. Bits 2, 16
    // and 32 stay clear, which tells the constructor that description, due_at and meta were
    // absent.
    return CreateTaskRequest(bitMask0_0, title, description, assignedTo, priority, dueAt, meta)
  }

  override fun serialize(encoder: Encoder, `value`: CreateTaskRequest) {
    val serializers = CreateTaskRequest.serializers
    var encoder = encoder.beginStructure(descriptor)
    // Title and assigned_to are written on every call, with no default check, because they are
    // required.
    encoder.encodeStringElement(descriptor, 0, value.title)
    // Optional elements are written only when they differ from their default or the format asks for defaults
    if(encoder.shouldEncodeElementDefault(descriptor, 1) || value.description != null)
        encoder.encodeNullableSerializableElement<String>(descriptor, 1, StringSerializer,
            value.description)
    encoder.encodeStringElement(descriptor, 2, value.assignedTo)
    // Priority is skipped when it equals "normal". A "normal" priority and an absent one therefore
    // encode the same unless defaults are requested.
    if(encoder.shouldEncodeElementDefault(descriptor, 3) || value.priority != "normal")
        encoder.encodeStringElement(descriptor, 3, value.priority)
    if(encoder.shouldEncodeElementDefault(descriptor, 4) || value.dueAt != null)
        encoder.encodeNullableSerializableElement<String>(descriptor, 4, StringSerializer,
            value.dueAt)
    if(encoder.shouldEncodeElementDefault(descriptor, 5) || value.meta != null)
        // Meta is written with the same serializers[5] entry that decoding uses, so the two
        // directions agree on the map's shape.
        encoder.encodeNullableSerializableElement<Map<String, String>>(descriptor, 5,
            serializers[5], value.meta)
    encoder.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
