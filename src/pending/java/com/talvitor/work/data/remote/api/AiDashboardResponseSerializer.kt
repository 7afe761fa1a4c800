// UnknownFieldException is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.talvitor.work.data.remote.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for AiDashboardResponse whose six elements are all optional.
 */
public object AiDashboardResponseSerializer : GeneratedSerializer<AiDashboardResponse> {
  /**
   * The map and list serializers are built once and reused by childSerializers, deserialize and
   * serialize.
   */
  private val categoryCountsSerializer: KSerializer<Map<String, Int>> = MapSerializer(String.serializer(), Int.serializer())
  private val problemInstallersSerializer: KSerializer<List<String>> = ListSerializer(String.serializer())

  /**
   * Every element is flagged optional, so an empty object decodes with each local left at its
   * initial value.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.AiDashboardResponse", AiDashboardResponseSerializer, 6).apply {
    addElement("total_analyzed", true)
    addElement("auto_approved", true)
    addElement("needs_attention", true)
    addElement("avg_score", true)
    addElement("category_counts", true)
    addElement("problem_installers", true)
  }

  /**
   * Order must match the descriptor: three Ints, then a Double, the map and the list.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Int.serializer(),
    Int.serializer(),
    Int.serializer(),
    Double.serializer(),
    categoryCountsSerializer,
    problemInstallersSerializer
  )

  override fun deserialize(decoder: Decoder): AiDashboardResponse = decoder.run {
    val desc = descriptor
    // Bits 0x1 to 0x20 follow element indices; for example, input holding only avg_score and
    // category_counts yields 0x8 or 0x10 = 0x18.
    var seen0 = 0
    var locals0: Int = 0
    var locals1: Int = 0
    var locals2: Int = 0
    var locals3: Double = 0.0
    // The map and list stay null when their keys are absent, and the constructor receives that
    // null alongside the mask.
    var locals4: Map<String, Int>? = null
    var locals5: List<String>? = null
    val cInput = beginStructure(desc)
    var loop = true
    while (loop) {
      when (val idx = cInput.decodeElementIndex(desc)) {
        -1 -> loop = false
        0 -> { locals0 = cInput.decodeIntElement(desc, 0)
        seen0 = seen0 or 0x1 }
        1 -> { locals1 = cInput.decodeIntElement(desc, 1)
        seen0 = seen0 or 0x2 }
        2 -> { locals2 = cInput.decodeIntElement(desc, 2)
        seen0 = seen0 or 0x4 }
        3 -> { locals3 = cInput.decodeDoubleElement(desc, 3)
        seen0 = seen0 or 0x8 }
        // The previous map is passed in, so a format that sees the key twice can merge into it.
        4 -> { locals4 = cInput.decodeSerializableElement(desc, 4, categoryCountsSerializer, locals4)
        seen0 = seen0 or 0x10 }
        5 -> { locals5 = cInput.decodeSerializableElement(desc, 5, problemInstallersSerializer, locals5)
        seen0 = seen0 or 0x20 }
        else -> throw UnknownFieldException(idx)
      }
    }
    cInput.endStructure(desc)
    AiDashboardResponse(
      seen0,
      locals0,
      locals1,
      locals2,
      locals3,
      locals4,
      locals5
    )
  }

  override fun serialize(encoder: Encoder, `value`: AiDashboardResponse) = encoder.run {
    val desc = descriptor
    val cOutput = beginStructure(desc)
    if (cOutput.shouldEncodeElementDefault(desc, 0) || value.totalAnalyzed != 0) cOutput.encodeIntElement(desc, 0, value.totalAnalyzed)
    if (cOutput.shouldEncodeElementDefault(desc, 1) || value.autoApproved != 0) cOutput.encodeIntElement(desc, 1, value.autoApproved)
    if (cOutput.shouldEncodeElementDefault(desc, 2) || value.needsAttention != 0) cOutput.encodeIntElement(desc, 2, value.needsAttention)
    // compareTo is used instead of !=, so 0.0 counts as the default and is skipped, while -0.0 and
    // NaN compare unequal to 0.0 and are written.
    if (cOutput.shouldEncodeElementDefault(desc, 3) || !(value.avgScore.compareTo(0.0)==0)) cOutput.encodeDoubleElement(desc, 3, value.avgScore)
    // Map equality is by content, so any empty map is skipped unless the format asks for defaults.
    if (cOutput.shouldEncodeElementDefault(desc, 4) || value.categoryCounts != emptyMap<String, Int>()) cOutput.encodeSerializableElement(desc, 4, categoryCountsSerializer, value.categoryCounts)
    // The same content check applies to problem_installers: an empty list is left out.
    if (cOutput.shouldEncodeElementDefault(desc, 5) || value.problemInstallers != listOf<String>()) cOutput.encodeSerializableElement(desc, 5, problemInstallersSerializer, value.problemInstallers)
    cOutput.endStructure(desc)
  }
}
