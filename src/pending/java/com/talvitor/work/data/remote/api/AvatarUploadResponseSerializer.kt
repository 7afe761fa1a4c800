/*
 * Converts AvatarUploadResponse to and from a structure with one required string, avatar_url, at
 * index 0. Writing always emits the URL, with no default check. Reading loops over element indices
 * until -1 and records in bit 0 whether the URL arrived. It then passes that bit to the
 * constructor as seen0, together with the value.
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
object AvatarUploadResponseSerializer : GeneratedSerializer<AvatarUploadResponse> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor(
			"com.talvitor.work.data.remote.api.AvatarUploadResponse",
			this, 1
		).apply {
			addElement("avatar_url", false)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

	override fun serialize(encoder: Encoder, value: AvatarUploadResponse) {
		val output = encoder.beginStructure(descriptor)
		output.encodeStringElement(descriptor, 0, value.avatarUrl)
		output.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

	override fun deserialize(decoder: Decoder): AvatarUploadResponse {
		// Bit 0 is set once the element has been read
		var `bitMask0` = 0
		// This stays null, with the mask at 0, when the input lacks avatar_url. Any index other
		// than 0 or -1 throws UnknownFieldException.
		var `avatarUrl`: String? = null
		val input = decoder.beginStructure(descriptor)
		while (true) {
			val index = input.decodeElementIndex(descriptor)
			when (index) {
				-1 -> break
				0 -> {
					`avatarUrl` = input.decodeStringElement(descriptor, 0)
					`bitMask0` = `bitMask0` or 0x1
				}

				else -> throw UnknownFieldException(index)
			}
		}
		input.endStructure(descriptor)
		return AvatarUploadResponse(
			seen0 = `bitMask0`,
			avatarUrl = `avatarUrl`
		)
	}
}
