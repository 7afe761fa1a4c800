/*
 * Converts AnalyticsResponse to and from a two-field structure: a required period string at index
 * 0 and an optional days list at index 1. The list serializer is not built here but read from
 * AnalyticsResponse.childSerializers. The descriptor, childSerializers and both the read and write
 * paths therefore depend on that array keeping the list serializer at position 1.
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
object AnalyticsResponseSerializer : GeneratedSerializer<AnalyticsResponse> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
				"com.talvitor.work.data.remote.api.AnalyticsResponse",
				this, 2
			)
			.apply {
				addElement("period", false)
				addElement("days", true)
			}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer(),
		AnalyticsResponse.childSerializers[1]
	)

	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: AnalyticsResponse) {
		val output = encoder.beginStructure(descriptor)
		output.encodeStringElement(descriptor, 0, value.period)
		// An empty days list is left out unless the format encodes defaults. The check uses list
		// equality, so any empty list counts, not only one instance.
		@Suppress("USELESS_CAST")
		if (output.shouldEncodeElementDefault(
				descriptor,
				1
			) || value.days != (emptyList<AnalyticsDayEntry>() as List<AnalyticsDayEntry>)
		) {
			output.encodeSerializableElement(
				descriptor, 1,
				AnalyticsResponse.childSerializers[1] as KSerializer<List<AnalyticsDayEntry>>, value.days
			)
		}
		output.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): AnalyticsResponse {
		// Bit n is set once element n has been read
		var `bitMask0` = 0
		var `period`: String? = null
		var `days`: List<AnalyticsDayEntry>? = null
		val input = decoder.beginStructure(descriptor)
		// The serializer array is fetched once before the loop and reused for every days element.
		val localserial = AnalyticsResponse.childSerializers
		while (true) {
			val index = input.decodeElementIndex(descriptor)
			when (index) {
				-1 -> break
				0 -> {
					`period` = input.decodeStringElement(descriptor, 0)
					`bitMask0` = `bitMask0` or 0x1
				}

				1 -> {
					// The days decoded so far are passed as the previous value, so a repeated days
					// entry receives what the first one produced.
					`days` = input.decodeSerializableElement(
						descriptor, 1,
						localserial[1] as KSerializer<List<AnalyticsDayEntry>>, `days`
					)
					`bitMask0` = `bitMask0` or 0x2
				}

				else -> throw UnknownFieldException(index)
			}
		}
		input.endStructure(descriptor)
		return AnalyticsResponse(
			seen1 = `bitMask0`,
			period = `period`,
			days = `days`
		)
	}
}
