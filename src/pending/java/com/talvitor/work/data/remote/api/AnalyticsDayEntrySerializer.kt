/*
 * Converts AnalyticsDayEntry to and from a five-field structure for kotlinx.serialization. The
 * descriptor fixes each field's name and index, and childSerializers lists the element serializers
 * in that same index order. Serialize and deserialize address fields only by those indices, so all
 * three must change together. Writing skips numeric fields still at zero unless the format asks
 * for defaults. Reading records in a bitmask which fields arrived and passes it to the
 * constructor.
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
object AnalyticsDayEntrySerializer : GeneratedSerializer<AnalyticsDayEntry> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
				"com.talvitor.work.data.remote.api.AnalyticsDayEntry",
				this, 5
			)
			.apply {
				// The second argument marks a field optional, so only date is required. Indices
				// follow the order of these calls, from date at 0 to idle_hours at 4.
				addElement("date", false)
				addElement("photos", true)
				addElement("shifts", true)
				addElement("work_hours", true)
				addElement("idle_hours", true)
			}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer(),
		Int.serializer(),
		Int.serializer(),
		Double.serializer(),
		Double.serializer()
	)

	override fun serialize(encoder: Encoder, value: AnalyticsDayEntry) {
		val output = encoder.beginStructure(descriptor)
		output.encodeStringElement(descriptor, 0, value.date)
		// Example: with photos 0, work hours 3.5 and defaults off, only date and work_hours are
		// written. Reading that back leaves the other counts at the zeros set before the loop.
		if (output.shouldEncodeElementDefault(
				descriptor,
				1
			) || value.photos != 0
		) {
			output.encodeIntElement(descriptor, 1, value.photos)
		}
		if (output.shouldEncodeElementDefault(
				descriptor,
				2
			) || value.shifts != 0
		) {
			output.encodeIntElement(descriptor, 2, value.shifts)
		}
		if (output.shouldEncodeElementDefault(
				descriptor,
				3
			) || value.workHours.compareTo(0.0) != 0
		) {
			output.encodeDoubleElement(descriptor, 3, value.workHours)
		}
		if (output.shouldEncodeElementDefault(
				descriptor,
				4
			) || value.idleHours.compareTo(0.0) != 0
		) {
			output.encodeDoubleElement(descriptor, 4, value.idleHours)
		}
		output.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

	override fun deserialize(decoder: Decoder): AnalyticsDayEntry {
		// Bit n is set once element n has been read
		var `bitMask0` = 0
		// Fields absent from the input keep these starting values, and date stays null if it never
		// arrives.
		var `date`: String? = null
		var `photos` = 0
		var `shifts` = 0
		var `workHours` = 0.0
		var `idleHours` = 0.0
		val input = decoder.beginStructure(descriptor)
		while (true) {
			// Indices may come in any order. A result of -1 ends the loop, and any index past 4
			// throws UnknownFieldException.
			val index = input.decodeElementIndex(descriptor)
			when (index) {
				-1 -> break
				0 -> {
					`date` = input.decodeStringElement(descriptor, 0)
					`bitMask0` = `bitMask0` or 0x1
				}

				1 -> {
					`photos` = input.decodeIntElement(descriptor, 1)
					`bitMask0` = `bitMask0` or 0x2
				}

				2 -> {
					`shifts` = input.decodeIntElement(descriptor, 2)
					`bitMask0` = `bitMask0` or 0x4
				}

				3 -> {
					`workHours` = input.decodeDoubleElement(descriptor, 3)
					`bitMask0` = `bitMask0` or 0x8
				}

				4 -> {
					`idleHours` = input.decodeDoubleElement(descriptor, 4)
					`bitMask0` = `bitMask0` or 0x10
				}

				else -> throw UnknownFieldException(index)
			}
		}
		input.endStructure(descriptor)
		// Example: input with only date and shifts gives a mask of 0x1 or 0x4, which is 5.
		return AnalyticsDayEntry(
			seen1 = `bitMask0`,
			date = `date`,
			photos = `photos`,
			shifts = `shifts`,
			workHours = `workHours`,
			idleHours = `idleHours`
		)
	}
}
