/*
 * Converts CompanyShiftStartDraft, made of the required strings site_object_id and working_role
 * plus an optional nullable started_at, to and from a structured format. Decoding walks element
 * indices until DECODE_DONE, stores each value, sets a mask bit per element read and then builds
 * the draft with the mask in third position. Encoding writes both strings unconditionally and
 * writes started_at only when it is non-null or when defaults are requested.
 */
package com.talvitor.work.data.company

import company.CompanyShiftStartDraft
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
object CompanyShiftStartDraftSerializer : GeneratedSerializer<CompanyShiftStartDraft> {

	/**
	 * The keys match three of CompanyShiftStartBody's, but here they sit at indices 0 to 2, so the
	 * mask bits differ: site_object_id is bit 1 here and bit 4 there.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.talvitor.work.data.company.CompanyShiftStartDraft", this, 3).apply {
			addElement("site_object_id", false)
			addElement("working_role", false)
			addElement("started_at", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer().nullable)

	override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
		var siteObjectId: String? = null
		var workingRole: String? = null
		var startedAt: String? = null
		// bit n is set once element n has been read
		var seen = 0
		loop@while(true) {
			when(val index = decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				0 -> {
					siteObjectId = decodeStringElement(descriptor, 0)
					seen = seen or 1
				}
				1 -> {
					workingRole = decodeStringElement(descriptor, 1)
					seen = seen or 2
				}
				2 -> {
					startedAt = decodeNullableSerializableElement(descriptor, 2, String.serializer(), startedAt)
					// Example: site_object_id and working_role read with started_at absent gives
					// seen = 1 or 2 = 3.
					seen = seen or 4
				}
				else -> throw UnknownFieldException(index)
			}
		}
		CompanyShiftStartDraft(
			siteObjectId,
			workingRole,
			seen,
			startedAt
		)
	}

	override fun serialize(encoder: Encoder, value: CompanyShiftStartDraft) = encoder.encodeStructure(descriptor) {
		encodeStringElement(descriptor, 0, value.siteObjectId)
		encodeStringElement(descriptor, 1, value.workingRole)
		// Skipping a null started_at means a draft without a start time carries no started_at key
		// unless defaults are encoded.
		if(shouldEncodeElementDefault(descriptor, 2) || value.startedAt != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.startedAt)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
