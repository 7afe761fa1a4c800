/*
 * Converts CuratorAlertItemDto to and from a serial format as an eleven-element structure of
 * strings. Id, kind, severity, title and description are required, and the six elements from
 * created_at to deep_link are optional and nullable. One StringSerializer backs every entry in
 * childSerializers, wrapped as nullable for the optional ones. Deserialize loops over the indices
 * the decoder reports, stores each value, sets a matching bit, and builds the DTO with the mask.
 * Serialize writes the five required strings unconditionally and each optional one only when it is
 * non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.CuratorAlertItemDto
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
object `CuratorAlertItemDto$$serializer` : GeneratedSerializer<CuratorAlertItemDto> {
  /**
   * The count 11 must match the addElement calls below. Element n also owns bit 2 to the power of
   * n in the decode mask, from 1 for id up to 1024 for deep_link.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.talvitor.work.data.remote.api.CuratorAlertItemDto", this, 11)
  .apply{
      addElement("id", false)
      addElement("kind", false)
      addElement("severity", false)
      addElement("title", false)
      addElement("description", false)
      addElement("created_at", true)
      addElement("actor_user_id", true)
      addElement("actor_name", true)
      addElement("resource_id", true)
      addElement("resource_type", true)
      addElement("deep_link", true)
  }

  /**
   * Position in this array is the element index. The five plain entries cover the required indices
   * 0 to 4, and the six nullable wrappers cover 5 to 10.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializer = StringSerializer
    return arrayOf(
        serializer,
        serializer,
        serializer,
        serializer,
        serializer,
        nullableSerializer<String>(serializer),
        nullableSerializer<String>(serializer),
        nullableSerializer<String>(serializer),
        nullableSerializer<String>(serializer),
        nullableSerializer<String>(serializer),
        nullableSerializer<String>(serializer),
    )
  }

  override fun deserialize(decoder: Decoder): CuratorAlertItemDto {
    var bitMask0 = 0
    val decoder = decoder.beginStructure(descriptor)
    var id: String? = null
    var kind: String? = null
    var severity: String? = null
    var title: String? = null
    var description: String? = null
    var createdAt: String? = null
    var actorUserId: String? = null
    var actorName: String? = null
    var resourceId: String? = null
    var resourceType: String? = null
    var deepLink: String? = null
    // One bit per element that was present in the input
    var bitMask0_0 = bitMask0
    while(true) {
      var index = decoder.decodeElementIndex(descriptor)
      // The loop stops only on -1. Any index past 10, or any other negative code from the decoder,
      // raises UnknownFieldException instead of being skipped.
      when(index) {
        -1 -> break
        0 -> {
            bitMask0_0 = bitMask0_0 or 1
            id = decoder.decodeStringElement(descriptor, 0)
        }
        1 -> {
            bitMask0_0 = bitMask0_0 or 2
            kind = decoder.decodeStringElement(descriptor, 1)
        }
        2 -> {
            bitMask0_0 = bitMask0_0 or 4
            severity = decoder.decodeStringElement(descriptor, 2)
        }
        3 -> {
            bitMask0_0 = bitMask0_0 or 8
            title = decoder.decodeStringElement(descriptor, 3)
        }
        4 -> {
            bitMask0_0 = bitMask0_0 or 16
            description = decoder.decodeStringElement(descriptor, 4)
        }
        5 -> {
            bitMask0_0 = bitMask0_0 or 32
            // A nullable element receives its current value as the previous value. An explicit
            // null in the input stores null but still sets the bit, so the mask separates a sent
            // null from an absent key.
            createdAt = decoder.decodeNullableSerializableElement<String>(descriptor, 5,
                StringSerializer,  createdAt)
        }
        6 -> {
            bitMask0_0 = bitMask0_0 or 64
            actorUserId = decoder.decodeNullableSerializableElement<String>(descriptor, 6,
                StringSerializer,  actorUserId)
        }
        7 -> {
            bitMask0_0 = bitMask0_0 or 128
            actorName = decoder.decodeNullableSerializableElement<String>(descriptor, 7,
                StringSerializer,  actorName)
        }
        8 -> {
            bitMask0_0 = bitMask0_0 or 256
            resourceId = decoder.decodeNullableSerializableElement<String>(descriptor, 8,
                StringSerializer,  resourceId)
        }
        9 -> {
            bitMask0_0 = bitMask0_0 or 512
            resourceType = decoder.decodeNullableSerializableElement<String>(descriptor, 9,
                StringSerializer,  resourceType)
        }
        10 -> {
            bitMask0_0 = bitMask0_0 or 1024
            deepLink = decoder.decodeNullableSerializableElement<String>(descriptor, 10,
                StringSerializer,  deepLink)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    decoder.endStructure(descriptor)
    // The mask is the fifth argument, after id, kind, severity and title, so the argument order
    // follows this constructor and not the element order. Example: only the five required keys
    // give 1 + 2 + 4 + 8 + 16 = 31. Adding deep_link makes 31 | 1024 = 1055, and the other
    // optional bits stay clear.
    return CuratorAlertItemDto(id, kind, severity, title, bitMask0_0, description, createdAt,
        actorUserId, actorName, resourceId, resourceType, deepLink)
  }

  override fun serialize(encoder: Encoder, `value`: CuratorAlertItemDto) {
    var encoder = encoder.beginStructure(descriptor)
    // The required elements are written on every call with no default check, since they have no
    // default to compare against.
    encoder.encodeStringElement(descriptor, 0, value.id)
    encoder.encodeStringElement(descriptor, 1, value.kind)
    encoder.encodeStringElement(descriptor, 2, value.severity)
    encoder.encodeStringElement(descriptor, 3, value.title)
    encoder.encodeStringElement(descriptor, 4, value.description)
    // Optional elements are written only when they differ from their default or the format asks for defaults
    if(encoder.shouldEncodeElementDefault(descriptor, 5) || value.createdAt != null)
        encoder.encodeNullableSerializableElement<String>(descriptor, 5, StringSerializer,
            value.createdAt)
    if(encoder.shouldEncodeElementDefault(descriptor, 6) || value.actorUserId != null)
        encoder.encodeNullableSerializableElement<String>(descriptor, 6, StringSerializer,
            value.actorUserId)
    if(encoder.shouldEncodeElementDefault(descriptor, 7) || value.actorName != null)
        encoder.encodeNullableSerializableElement<String>(descriptor, 7, StringSerializer,
            value.actorName)
    if(encoder.shouldEncodeElementDefault(descriptor, 8) || value.resourceId != null)
        encoder.encodeNullableSerializableElement<String>(descriptor, 8, StringSerializer,
            value.resourceId)
    if(encoder.shouldEncodeElementDefault(descriptor, 9) || value.resourceType != null)
        encoder.encodeNullableSerializableElement<String>(descriptor, 9, StringSerializer,
            value.resourceType)
    if(encoder.shouldEncodeElementDefault(descriptor, 10) || value.deepLink != null)
        encoder.encodeNullableSerializableElement<String>(descriptor, 10, StringSerializer,
            value.deepLink)
    // endStructure closes the structure begun above and must come after the last element. Leaving
    // it out would leave the format's output for this object unterminated.
    encoder.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
