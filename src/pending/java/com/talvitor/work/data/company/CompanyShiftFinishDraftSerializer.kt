/*
 * Converts a CompanyShiftFinishDraft to and from a structured format that has one optional
 * element, finished_at, a nullable string. Reading loops over element indices until the decoder
 * reports it is done, records in a mask whether finished_at appeared, and passes that mask with
 * the value to the constructor. Writing emits finished_at only when it is non-null or the format
 * asks for defaults.
 */
package com.talvitor.work.data.company

import company.CompanyShiftFinishDraft
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CompanyShiftFinishDraftSerializer : GeneratedSerializer<CompanyShiftFinishDraft> {
	/**
	 * The element names are the keys used in encoded form, and their index order must match
	 * childSerializers and the when branches below.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.talvitor.work.data.company.CompanyShiftFinishDraft", this, 1).apply {
			addElement("finished_at", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer().nullable
	)

	override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
		var finishedAt: String? = null
		// bit n is set once element n has been read
		var seen = 0
		loop@while(true) {
			when(val index = decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				0 -> {
					finishedAt = decodeNullableSerializableElement(descriptor, 0, String.serializer(), finishedAt)
					// With a single element, the mask is 0 when finished_at was absent and 1 when
					// it was read, even if the value read was null.
					seen = 1
				}
				else -> throw UnknownFieldException(index)
			}
		}
		CompanyShiftFinishDraft(seen, finishedAt)
	}

	override fun serialize(encoder: Encoder, value: CompanyShiftFinishDraft) = encoder.encodeStructure(descriptor) {
		// A null finishedAt is left out entirely, so a draft with no finish time encodes as a
		// structure with no elements unless encoding of defaults is turned on.
		if(shouldEncodeElementDefault(descriptor, 0) || value.finishedAt != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.finishedAt)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
