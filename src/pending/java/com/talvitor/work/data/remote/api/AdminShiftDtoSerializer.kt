// UnknownFieldException is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.talvitor.work.data.remote.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for AdminShiftDto with twelve elements, of which only id and status are required.
 */
public object AdminShiftDtoSerializer : GeneratedSerializer<AdminShiftDto> {
  /**
   * The count 12 must match the addElement calls below; their order fixes the indices used in
   * childSerializers, deserialize and serialize.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.AdminShiftDto", AdminShiftDtoSerializer, 12).apply {
    // false marks id and status as required; the remaining ten elements are optional.
    addElement("id", false)
    addElement("status", false)
    addElement("start_at", true)
    addElement("finish_at", true)
    addElement("total_seconds", true)
    addElement("pause_seconds", true)
    addElement("idle_seconds", true)
    addElement("lunch_seconds", true)
    addElement("break_seconds", true)
    addElement("site_object_id", true)
    addElement("object_name", true)
    addElement("audit_count", true)
  }

  /**
   * One entry per descriptor index; the nullable wrappers at indices 2, 3, 9 and 10 let those
   * strings carry an explicit null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
    String.serializer().nullable,
    String.serializer().nullable,
    Int.serializer(),
    Int.serializer(),
    Int.serializer(),
    Int.serializer(),
    Int.serializer(),
    String.serializer().nullable,
    String.serializer().nullable,
    Int.serializer()
  )

  public override fun deserialize(decoder: Decoder): AdminShiftDto = decoder.run {
    val desc = descriptor
    // Each decoded element sets bit 1 shl index; for example, input with only id, status and
    // total_seconds yields 0x1 or 0x2 or 0x10 = 0x13, which is passed to the constructor.
    var seen0 = 0
    // Strings start as null and the Int counters as 0, and stay that way when their key is absent.
    var locals0: String? = null
    var locals1: String? = null
    var locals2: String? = null
    var locals3: String? = null
    var locals4: Int = 0
    var locals5: Int = 0
    var locals6: Int = 0
    var locals7: Int = 0
    var locals8: Int = 0
    var locals9: String? = null
    var locals10: String? = null
    var locals11: Int = 0
    val cInput = beginStructure(desc)
    var loop = true
    // Keys are handled in whatever order the input presents them, not in index order.
    while (loop) {
      when (val idx = cInput.decodeElementIndex(desc)) {
        -1 -> loop = false
        0 -> { locals0 = cInput.decodeStringElement(desc, 0)
        seen0 = seen0 or 0x1 }
        1 -> { locals1 = cInput.decodeStringElement(desc, 1)
        seen0 = seen0 or 0x2 }
        // Nullable elements use decodeNullableSerializableElement, which accepts either null or a
        // string; the current local is passed as the previous value.
        2 -> { locals2 = cInput.decodeNullableSerializableElement(desc, 2, String.serializer(),
                    locals2)
        seen0 = seen0 or 0x4 }
        3 -> { locals3 = cInput.decodeNullableSerializableElement(desc, 3, String.serializer(),
                    locals3)
        seen0 = seen0 or 0x8 }
        // The five duration counters at indices 4 to 8 are read as plain Ints.
        4 -> { locals4 = cInput.decodeIntElement(desc, 4)
        seen0 = seen0 or 0x10 }
        5 -> { locals5 = cInput.decodeIntElement(desc, 5)
        seen0 = seen0 or 0x20 }
        6 -> { locals6 = cInput.decodeIntElement(desc, 6)
        seen0 = seen0 or 0x40 }
        7 -> { locals7 = cInput.decodeIntElement(desc, 7)
        seen0 = seen0 or 0x80 }
        8 -> { locals8 = cInput.decodeIntElement(desc, 8)
        seen0 = seen0 or 0x100 }
        9 -> { locals9 = cInput.decodeNullableSerializableElement(desc, 9, String.serializer(),
                    locals9)
        seen0 = seen0 or 0x200 }
        10 -> { locals10 = cInput.decodeNullableSerializableElement(desc, 10,
                    String.serializer(), locals10)
        seen0 = seen0 or 0x400 }
        11 -> { locals11 = cInput.decodeIntElement(desc, 11)
        seen0 = seen0 or 0x800 }
        else -> throw UnknownFieldException(idx)
      }
    }
    cInput.endStructure(desc)
    // Named arguments bind each positional local to its property, so reordering descriptor
    // elements needs this mapping updated too.
    AdminShiftDto(
      seen0 = seen0,
      id = locals0,
      status = locals1,
      startAt = locals2,
      finishAt = locals3,
      totalSeconds = locals4,
      pauseSeconds = locals5,
      idleSeconds = locals6,
      lunchSeconds = locals7,
      breakSeconds = locals8,
      siteObjectId = locals9,
      objectName = locals10,
      auditCount = locals11
    )
  }

  public override fun serialize(encoder: Encoder, `value`: AdminShiftDto) = encoder.run {
    val desc = descriptor
    val cOutput = beginStructure(desc)
    // id and status are written unconditionally because they are required and have no default to
    // compare against.
    cOutput.encodeStringElement(desc, 0, value.id)
    cOutput.encodeStringElement(desc, 1, value.status)
    // A null string is omitted unless the format asks for defaults; a shift with no finish time
    // therefore produces no finish_at key.
    if (cOutput.shouldEncodeElementDefault(desc, 2) || value.startAt != null) cOutput.encodeNullableSerializableElement(desc, 2, String.serializer(), value.startAt)
    if (cOutput.shouldEncodeElementDefault(desc, 3) || value.finishAt != null) cOutput.encodeNullableSerializableElement(desc, 3, String.serializer(), value.finishAt)
    // Counters follow the same rule with 0 as the default, so pauseSeconds = 0 emits no
    // pause_seconds key, and decoding it back leaves the local at 0.
    if (cOutput.shouldEncodeElementDefault(desc, 4) || value.totalSeconds != 0) cOutput.encodeIntElement(desc, 4, value.totalSeconds)
    if (cOutput.shouldEncodeElementDefault(desc, 5) || value.pauseSeconds != 0) cOutput.encodeIntElement(desc, 5, value.pauseSeconds)
    if (cOutput.shouldEncodeElementDefault(desc, 6) || value.idleSeconds != 0) cOutput.encodeIntElement(desc, 6, value.idleSeconds)
    if (cOutput.shouldEncodeElementDefault(desc, 7) || value.lunchSeconds != 0) cOutput.encodeIntElement(desc, 7, value.lunchSeconds)
    if (cOutput.shouldEncodeElementDefault(desc, 8) || value.breakSeconds != 0) cOutput.encodeIntElement(desc, 8, value.breakSeconds)
    if (cOutput.shouldEncodeElementDefault(desc, 9) || value.siteObjectId != null) cOutput.encodeNullableSerializableElement(desc, 9, String.serializer(),
        value.siteObjectId)
    if (cOutput.shouldEncodeElementDefault(desc, 10) || value.objectName != null) cOutput.encodeNullableSerializableElement(desc, 10,
        String.serializer(), value.objectName)
    // audit_count is likewise dropped when zero.
    if (cOutput.shouldEncodeElementDefault(desc, 11) || value.auditCount != 0) cOutput.encodeIntElement(desc, 11, value.auditCount)
    cOutput.endStructure(desc)
  }
}
