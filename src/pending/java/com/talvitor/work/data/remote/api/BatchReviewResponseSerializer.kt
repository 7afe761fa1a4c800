/*
 * Converts BatchReviewResponse to and from a required success flag and optional processed and
 * total counts, at indices 0 to 2. Counts equal to zero are dropped on writing unless the format
 * encodes defaults. Reading fills each field as its index arrives and keeps a bitmask of the ones
 * seen.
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
object BatchReviewResponseSerializer : GeneratedSerializer<BatchReviewResponse> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
			"com.talvitor.work.data.remote.api.BatchReviewResponse",
			this, 3
		).apply {
			addElement("success", false)
			addElement("processed", true)
			addElement("total", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		Boolean.Companion.serializer(),
		Int.Companion.serializer(),
		Int.Companion.serializer()
	)

	override fun serialize(encoder: Encoder, value: BatchReviewResponse) {
		val output = encoder.beginStructure(descriptor)
		output.encodeBooleanElement(descriptor, 0, value.success)
		// Example: with success true, processed 3, total 0 and defaults off, only success and
		// processed are written. Reading that back leaves total at its starting 0.
		if (output.shouldEncodeElementDefault(
				descriptor,
				1
			) || value.processed != 0
		) {
			output.encodeIntElement(descriptor, 1, value.processed)
		}
		if (output.shouldEncodeElementDefault(
				descriptor,
				2
			) || value.total != 0
		) {
			output.encodeIntElement(descriptor, 2, value.total)
		}
		output.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

	override fun deserialize(decoder: Decoder): BatchReviewResponse {
		// Bit n is set once element n has been read
		var `bitMask0` = 0
		// Absent fields keep these starting values, so a missing success reads as false with bit
		// 0x1 clear.
		var `success` = false
		var `processed` = 0
		var `total` = 0
		val input = decoder.beginStructure(descriptor)
		while (true) {
			val index = input.decodeElementIndex(descriptor)
			when (index) {
				-1 -> break
				0 -> {
					`success` = input.decodeBooleanElement(descriptor, 0)
					`bitMask0` = `bitMask0` or 0x1
				}

				1 -> {
					`processed` = input.decodeIntElement(descriptor, 1)
					`bitMask0` = `bitMask0` or 0x2
				}

				2 -> {
					`total` = input.decodeIntElement(descriptor, 2)
					`bitMask0` = `bitMask0` or 0x4
				}

				else -> throw UnknownFieldException(index)
			}
		}
		input.endStructure(descriptor)
		// Here the mask is passed last, by name as seen1, after the three decoded values.
		return BatchReviewResponse(
			success = `success`,
			processed = `processed`,
			total = `total`,
			seen1 = `bitMask0`
		)
	}
}
