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
 * Serializer for AiSettingsResponse; it mirrors the request serializer except that threshold is
 * optional.
 */
public object AiSettingsResponseSerializer : GeneratedSerializer<AiSettingsResponse> {
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.AiSettingsResponse", AiSettingsResponseSerializer, 1).apply {
    // true marks threshold as optional, so input without it still decodes.
    addElement("threshold", true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

  public override fun deserialize(decoder: Decoder): AiSettingsResponse = decoder.run {
    val desc = descriptor
    var seen0 = 0
    // Starts at 0, which is what reaches the constructor when the key is missing.
    var local0: Int = 0
    val cInput = beginStructure(desc)
    var loop = true
    while (loop) {
      when (val idx = cInput.decodeElementIndex(desc)) {
        -1 -> loop = false
        // Reading the key sets bit 0x1, telling the seen-mask constructor that threshold was
        // present.
        0 -> { local0 = cInput.decodeIntElement(desc, 0)
        seen0 = seen0 or 0x1 }
        else -> throw UnknownFieldException(idx)
      }
    }
    cInput.endStructure(desc)
    AiSettingsResponse(
      seen0 = seen0,
      threshold = local0
    )
  }

  public override fun serialize(encoder: Encoder, `value`: AiSettingsResponse) = encoder.run {
    val desc = descriptor
    val cOutput = beginStructure(desc)
    // A zero threshold is skipped unless the format asks for defaults; in JSON, threshold 0
    // encodes as {} while threshold 70 encodes as {"threshold":70}.
    if (cOutput.shouldEncodeElementDefault(desc, 0) || value.threshold != 0) cOutput.encodeIntElement(desc, 0, value.threshold)
    cOutput.endStructure(desc)
  }
}
