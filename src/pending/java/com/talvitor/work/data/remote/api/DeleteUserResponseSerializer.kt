/*
 * Converts between DeleteUserResponse and a structured format such as JSON, as a string user id
 * followed by eight integer counts at fixed element indexes. The descriptor, childSerializers,
 * deserialize and serialize all depend on the same index order, so adding or moving an element
 * means changing all four together. Decoding accepts elements in any order and records which ones
 * arrived in a bit mask, failing only when the user id is absent. Encoding always writes the id
 * and leaves out any count equal to 0 unless the encoder asks for default values.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object DeleteUserResponseSerializer :
  GeneratedSerializer<DeleteUserResponse> {
  /**
   * Nine elements sit at indexes 0 to 8, and only index 0 is marked required, so any of the eight
   * counts may be left out of the input.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.DeleteUserResponse", this, 9)
    .apply {
      addElement("deleted_user_id", isOptional = false)
      addElement("deleted_shifts", isOptional = true)
      addElement("deleted_photos", isOptional = true)
      addElement("deleted_tasks", isOptional = true)
      addElement("deleted_tickets", isOptional = true)
      addElement("deleted_invites", isOptional = true)
      addElement("deleted_memberships", isOptional = true)
      addElement("deleted_messages", isOptional = true)
      addElement("deleted_tools", isOptional = true)
    }

  /**
   * There is one serializer per descriptor index, in the same order: a string for the id, then an
   * int for each count.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      IntSerializer, IntSerializer, IntSerializer, IntSerializer, IntSerializer,
      IntSerializer, IntSerializer, IntSerializer)

  /**
   * Reads elements one at a time until the decoder reports the end of the structure, storing each
   * value by its index. A count that never appears keeps its starting value and reaches the
   * constructor as 0.
   */
  override fun deserialize(decoder: Decoder): DeleteUserResponse {
    // Bit i is set once element i has been read. For example, input holding only deleted_user_id
    // and deleted_tasks leaves the mask at 0x1 or 0x8, which is 0x9.
    var bitMask0: Int = 0
    return decoder.decodeStructure(descriptor) {
      var deletedUserId0: String? = null
      var deletedShifts0: Int = 0
      var deletedPhotos0: Int = 0
      var deletedTasks0: Int = 0
      var deletedTickets0: Int = 0
      var deletedInvites0: Int = 0
      var deletedMemberships0: Int = 0
      var deletedMessages0: Int = 0
      var deletedTools0: Int = 0
      while(true) {
        val index = decodeElementIndex(descriptor)
        // DECODE_DONE is the only normal exit from the loop; any index outside 0..8 ends decoding
        // with UnknownFieldException instead.
        if (index == CompositeDecoder.DECODE_DONE) break
        when (index) {
          0 -> {
            deletedUserId0 = decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 0x1
          }
          1 -> {
            deletedShifts0 = decodeIntElement(descriptor, 1)
            bitMask0 = bitMask0 or 0x2
          }
          2 -> {
            deletedPhotos0 = decodeIntElement(descriptor, 2)
            bitMask0 = bitMask0 or 0x4
          }
          3 -> {
            deletedTasks0 = decodeIntElement(descriptor, 3)
            bitMask0 = bitMask0 or 0x8
          }
          4 -> {
            deletedTickets0 = decodeIntElement(descriptor, 4)
            bitMask0 = bitMask0 or 0x10
          }
          5 -> {
            deletedInvites0 = decodeIntElement(descriptor, 5)
            bitMask0 = bitMask0 or 0x20
          }
          6 -> {
            deletedMemberships0 = decodeIntElement(descriptor, 6)
            bitMask0 = bitMask0 or 0x40
          }
          7 -> {
            deletedMessages0 = decodeIntElement(descriptor, 7)
            bitMask0 = bitMask0 or 0x80
          }
          8 -> {
            deletedTools0 = decodeIntElement(descriptor, 8)
            bitMask0 = bitMask0 or 0x100
          }
          else -> throw UnknownFieldException(index)
        }
      }
      // Only the user id is required; the counts fall back to their defaults.
      if ((bitMask0 and 0x1) != 0x1) {
        throw MissingFieldException("deleted_user_id", descriptor.serialName)
      }
      // The !! cannot fail here, because bit 0 is set only right after decodeStringElement has
      // assigned the id.
      DeleteUserResponse(
        deletedUserId = deletedUserId0!!,
        deletedShifts = deletedShifts0,
        deletedPhotos = deletedPhotos0,
        deletedTasks = deletedTasks0,
        deletedTickets = deletedTickets0,
        deletedInvites = deletedInvites0,
        deletedMemberships = deletedMemberships0,
        deletedMessages = deletedMessages0,
        deletedTools = deletedTools0,
      )
    }
  }

  /**
   * Elements are written in index order. The id is written unconditionally because the descriptor
   * marks it required.
   */
  override fun serialize(encoder: Encoder, `value`: DeleteUserResponse) {
    val descriptor = descriptor
    encoder.encodeStructure(descriptor) {
      encodeStringElement(descriptor, 0, value.deletedUserId)
      // A count is skipped when it is 0 and the encoder does not request default values. For
      // example, a response with only deleted_shifts = 4 is written as the id plus deleted_shifts,
      // and decoding that output gives 0 for the other seven counts.
      if (shouldEncodeElementDefault(descriptor, 1) || value.deletedShifts != 0) {
        encodeIntElement(descriptor, 1, value.deletedShifts)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.deletedPhotos != 0) {
        encodeIntElement(descriptor, 2, value.deletedPhotos)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.deletedTasks != 0) {
        encodeIntElement(descriptor, 3, value.deletedTasks)
      }
      if (shouldEncodeElementDefault(descriptor, 4) || value.deletedTickets != 0) {
        encodeIntElement(descriptor, 4, value.deletedTickets)
      }
      if (shouldEncodeElementDefault(descriptor, 5) || value.deletedInvites != 0) {
        encodeIntElement(descriptor, 5, value.deletedInvites)
      }
      if (shouldEncodeElementDefault(descriptor, 6) || value.deletedMemberships != 0) {
        encodeIntElement(descriptor, 6, value.deletedMemberships)
      }
      if (shouldEncodeElementDefault(descriptor, 7) || value.deletedMessages != 0) {
        encodeIntElement(descriptor, 7, value.deletedMessages)
      }
      if (shouldEncodeElementDefault(descriptor, 8) || value.deletedTools != 0) {
        encodeIntElement(descriptor, 8, value.deletedTools)
      }
    }
  }

  /**
   * The response type has no type parameters, so there are no argument serializers to report.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> =
      emptyArray()
}
