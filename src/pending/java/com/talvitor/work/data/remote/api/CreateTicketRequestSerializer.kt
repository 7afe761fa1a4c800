/*
 * Converts CreateTicketRequest to and from a serial format as a four-element structure: required
 * strings title and text, an optional string category, and an optional nullable photo_url.
 * Decoding gathers values and a presence mask in any input order, then hands them to the
 * constructor. Encoding writes the required strings every time. It writes the optional ones only
 * when they differ from their defaults or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.talvitor.work.data.remote.api

import app.remote.dto.CreateTicketRequest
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
object `CreateTicketRequest$$serializer` : GeneratedSerializer<CreateTicketRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.talvitor.work.data.remote.api.CreateTicketRequest", this, 4)
  .apply{
      // The index order here (title 0, category 1, text 2, photo_url 3) fixes the when branches,
      // the mask bits and the childSerializers positions.
      addElement("title", false)
      addElement("category", true)
      addElement("text", false)
      addElement("photo_url", true)
  }

  /**
   * Category is optional but not nullable, so it gets a plain string serializer. Only photo_url,
   * at index 3, is wrapped as nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      StringSerializer,
      StringSerializer,
      nullableSerializer<String>(StringSerializer),
  )

  override fun deserialize(decoder: Decoder): CreateTicketRequest {
    var bitMask0 = 0
    val decoder = decoder.beginStructure(descriptor)
    var title: String? = null
    var category: String? = null
    var text: String? = null
    var photoUrl: String? = null
    // One bit per element that was present in the input
    var bitMask0_0 = bitMask0
    while(true) {
      var index = decoder.decodeElementIndex(descriptor)
      // -1 ends the loop, and any index outside 0 to 3 raises UnknownFieldException. A repeated
      // key overwrites its earlier value.
      when(index) {
        -1 -> break
        0 -> {
            bitMask0_0 = bitMask0_0 or 1
            title = decoder.decodeStringElement(descriptor, 0)
        }
        1 -> {
            bitMask0_0 = bitMask0_0 or 2
            category = decoder.decodeStringElement(descriptor, 1)
        }
        2 -> {
            bitMask0_0 = bitMask0_0 or 4
            text = decoder.decodeStringElement(descriptor, 2)
        }
        3 -> {
            bitMask0_0 = bitMask0_0 or 8
            photoUrl = decoder.decodeNullableSerializableElement<String>(descriptor, 3,
                StringSerializer,  photoUrl)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    decoder.endStructure(descriptor)
    // Here the mask is the fourth argument, after title, category and text, so the argument order
    // follows this constructor and not the element order. Example: title, text and photo_url
    // present gives 1 | 4 | 8 = 13, leaving bit 2 clear for the missing category.
    return CreateTicketRequest(title, category, text, bitMask0_0, photoUrl)
  }

  override fun serialize(encoder: Encoder, `value`: CreateTicketRequest) {
    var encoder = encoder.beginStructure(descriptor)
    encoder.encodeStringElement(descriptor, 0, value.title)
    // Optional elements are written only when they differ from their default or the format asks for defaults
    if(encoder.shouldEncodeElementDefault(descriptor, 1) || value.category != "general")
        encoder.encodeStringElement(descriptor, 1, value.category)
    // Text is written on every call even when empty, because it is a required element.
    encoder.encodeStringElement(descriptor, 2, value.text)
    if(encoder.shouldEncodeElementDefault(descriptor, 3) || value.photoUrl != null)
        encoder.encodeNullableSerializableElement<String>(descriptor, 3, StringSerializer,
            value.photoUrl)
    encoder.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
