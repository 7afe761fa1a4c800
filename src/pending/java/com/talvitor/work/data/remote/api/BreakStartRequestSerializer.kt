/*
 * Converts BreakStartRequest to and from a structure with one required string, type, at index 0.
 * Writing always emits it. Reading loops until decodeElementIndex returns -1 and throws
 * UnknownFieldException on any other index. It passes the decoded value, plus a one-bit presence
 * mask as seen1, to the constructor.
 */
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

@OptIn(InternalSerializationApi::class)
object BreakStartRequestSerializer : GeneratedSerializer<BreakStartRequest> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
			"com.talvitor.work.data.remote.api.BreakStartRequest",
			this, 1
		).apply {
			addElement("type", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

	override fun serialize(encoder: Encoder, value: BreakStartRequest) {
		val output = encoder.beginStructure(descriptor)
		output.encodeStringElement(descriptor, 0, value.type)
		output.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

	override fun deserialize(decoder: Decoder): BreakStartRequest {
		// Bit 0 is set once the element has been read
		var `bitMask0` = 0
		// If the input has no type key, the loop ends with this still null and the mask at 0. Both
		// go to the constructor unchanged.
		var `type`: String? = null
		val input = decoder.beginStructure(descriptor)
		while (true) {
			val index = input.decodeElementIndex(descriptor)
			when (index) {
				-1 -> break
				0 -> {
					`type` = input.decodeStringElement(descriptor, 0)
					`bitMask0` = `bitMask0` or 0x1
				}

				else -> throw UnknownFieldException(index)
			}
		}
		input.endStructure(descriptor)
		return BreakStartRequest(
			seen1 = `bitMask0`,
			type = `type`
		)
	}
}
