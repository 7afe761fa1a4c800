/*
 * Converts BatchReviewRequest to and from three fields: a required photo_ids string list, a
 * required action string and an optional nullable reason. The list serializer comes from
 * BatchReviewRequest.childSerializers at position 0, while the reason uses the plain string
 * serializer made nullable. These same choices appear in childSerializers, serialize and
 * deserialize, and they must stay in step. Reading collects the fields and a bitmask of which ones
 * arrived, then passes both to the constructor.
 */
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

@OptIn(InternalSerializationApi::class)
object BatchReviewRequestSerializer : GeneratedSerializer<BatchReviewRequest> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
			"com.talvitor.work.data.remote.api.BatchReviewRequest",
			this, 3
		).apply {
			addElement("photo_ids", false)
			addElement("action", false)
			addElement("reason", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		BatchReviewRequest.childSerializers[0],
		String.serializer(),
		String.serializer().nullable
	)

	@Suppress("UNCHECKED_CAST")
	override fun serialize(encoder: Encoder, value: BatchReviewRequest) {
		val output = encoder.beginStructure(descriptor)
		output.encodeSerializableElement(
			descriptor, 0,
			BatchReviewRequest.childSerializers[0] as KSerializer<List<String>>, value.photoIds
		)
		output.encodeStringElement(descriptor, 1, value.action)
		// Example: with defaults off, a null reason leaves the key out entirely, while a reason
		// set to any string is written. With defaults on, a null reason is written as null.
		@Suppress("USELESS_CAST")
		if (output.shouldEncodeElementDefault(
				descriptor,
				2
			) || value.reason != (null as String?) as String?
		) {
			output.encodeNullableSerializableElement(
				descriptor, 2,
				String.serializer(), value.reason
			)
		}
		output.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

	@Suppress("UNCHECKED_CAST")
	override fun deserialize(decoder: Decoder): BatchReviewRequest {
		// Bit n is set once element n has been read
		var `bitMask0` = 0
		// All three start null. Photo_ids and action stay null if they are missing, and a mask
		// with bit 0x1 or 0x2 clear shows which one.
		var `photoIds`: List<String>? = null
		var `action`: String? = null
		var `reason`: String? = null
		val input = decoder.beginStructure(descriptor)
		val localserial = BatchReviewRequest.childSerializers
		while (true) {
			val index = input.decodeElementIndex(descriptor)
			when (index) {
				-1 -> break
				0 -> {
					`photoIds` = input.decodeSerializableElement(
						descriptor, 0,
						localserial[0] as KSerializer<List<String>>, `photoIds`
					)
					`bitMask0` = `bitMask0` or 0x1
				}

				1 -> {
					`action` = input.decodeStringElement(descriptor, 1)
					`bitMask0` = `bitMask0` or 0x2
				}

				// Nullable decoding lets an explicit null in the input arrive as null and still
				// set bit 0x4. An absent key leaves that bit clear.
				2 -> {
					`reason` = input.decodeNullableSerializableElement(
						descriptor, 2,
						String.serializer(), `reason`
					)
					`bitMask0` = `bitMask0` or 0x4
				}

				else -> throw UnknownFieldException(index)
			}
		}
		input.endStructure(descriptor)
		return BatchReviewRequest(
			seen1 = `bitMask0`,
			photoIds = `photoIds`,
			action = `action`,
			reason = `reason`
		)
	}
}
