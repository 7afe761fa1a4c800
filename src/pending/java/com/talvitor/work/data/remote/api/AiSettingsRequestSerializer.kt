// UnknownFieldException is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.talvitor.work.data.remote.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for AiSettingsRequest with one required Int element, threshold.
 */
public object AiSettingsRequestSerializer : GeneratedSerializer<AiSettingsRequest> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.AiSettingsRequest", AiSettingsRequestSerializer, 1).apply {
    // false marks threshold as required in the descriptor.
    addElement("threshold", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

  public override fun deserialize(decoder: Decoder): AiSettingsRequest = decoder.run {
    val desc = descriptor
    // Bit 0x1 is set only when threshold is read; if the key is absent the mask stays 0 and local0
    // stays 0, and both go to the constructor.
    var seen0 = 0
    var local0: Int = 0
    val cInput = beginStructure(desc)
    var loop = true
    while (loop) {
      when (val idx = cInput.decodeElementIndex(desc)) {
        -1 -> loop = false
        // Any other index falls through to the unknown-field error below.
        0 -> { local0 = cInput.decodeIntElement(desc, 0)
        seen0 = seen0 or 0x1 }
        else -> throw UnknownFieldException(idx)
      }
    }
    cInput.endStructure(desc)
    AiSettingsRequest(
      seen0 = seen0,
      threshold = local0
    )
  }

  public override fun serialize(encoder: Encoder, `value`: AiSettingsRequest) = encoder.run {
    val desc = descriptor
    val cOutput = beginStructure(desc)
    // threshold is written unconditionally, including 0, because it is required;
    // AiSettingsResponseSerializer, by contrast, omits a zero threshold.
    cOutput.encodeIntElement(desc, 0, value.threshold)
    cOutput.endStructure(desc)
  }
}
