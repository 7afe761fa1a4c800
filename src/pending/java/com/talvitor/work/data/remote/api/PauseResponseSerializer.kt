/*
 * Converts a PauseResponse to and from a kotlinx.serialization format as a six-element structure.
 * id, shift_id and started_at are required strings, ended_at and reason are optional nullable
 * strings, and duration_seconds is an optional nullable Int. The descriptor, childSerializers and
 * both methods rely on the same index order, 0 to 5, so adding or reordering a field means
 * changing all four together.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object `PauseResponse$$serializer` : GeneratedSerializer<PauseResponse> {
    /**
     * The second argument of addElement marks optionality, and it is true only for the last three
     * elements.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.talvitor.work.data.remote.api.PauseResponse", this, 6).apply { addElement("id", false)
addElement("shift_id", false)
addElement("started_at", false)
addElement("ended_at", true)
addElement("reason", true)
addElement("duration_seconds", true) }

    /**
     * The nullable serializers mirror the three optional elements at indices 3 to 5.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, Int.serializer().nullable)

    public override fun deserialize(decoder: Decoder): PauseResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var flag = true
        var seen1 = 0
        var id: String? = null
        var shiftId: String? = null
        var startedAt: String? = null
        var endedAt: String? = null
        var reason: String? = null
        var durationSeconds: kotlin.Int? = null
        while (flag) {
            // Each recognised index sets its own bit in seen1; any index above 5 raises
            // UnknownFieldException.
            when (val i = composite.decodeElementIndex(desc)) {
                DECODE_DONE -> flag = false
                0 -> {
                    id = composite.decodeStringElement(desc, 0)
                    seen1 = seen1.or(0x1)
                }
                1 -> {
                    shiftId = composite.decodeStringElement(desc, 1)
                    seen1 = seen1.or(0x2)
                }
                2 -> {
                    startedAt = composite.decodeStringElement(desc, 2)
                    seen1 = seen1.or(0x4)
                }
                3 -> {
                    // Nullable elements are decoded with the current value passed in. An explicit
                    // null in the input therefore stores null and still sets the element's bit.
                    endedAt = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), endedAt)
                    seen1 = seen1.or(0x8)
                }
                4 -> {
                    reason = composite.decodeNullableSerializableElement(desc, 4, String.serializer(), reason)
                    seen1 = seen1.or(0x10)
                }
                5 -> {
                    durationSeconds = composite.decodeNullableSerializableElement(desc, 5, Int.serializer(), durationSeconds)
                    seen1 = seen1.or(0x20)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        // The mask reports which keys appeared. For input with id, shift_id, started_at and reason
        // it is 0x1|0x2|0x4|0x10 = 0x17 (23), and the absent fields stay null.
        return PauseResponse(seen1, id, shiftId, startedAt, endedAt, reason, durationSeconds)
    }

    public override fun serialize(encoder: Encoder, value: PauseResponse) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // The three required strings are always written.
        composite.encodeStringElement(desc, 0, value.id)
        composite.encodeStringElement(desc, 1, value.shiftId)
        composite.encodeStringElement(desc, 2, value.startedAt)
        // An optional element is written when it is non-null, or when the encoder's
        // shouldEncodeElementDefault asks for defaults, in which case a null is written
        // explicitly. Otherwise a null ended_at is left out of the output, and the same rule
        // covers reason and duration_seconds.
        if (composite.shouldEncodeElementDefault(desc, 3).or(value.endedAt != null)) composite.encodeNullableSerializableElement(desc, 3, String.serializer(), value.endedAt)
        if (composite.shouldEncodeElementDefault(desc, 4).or(value.reason != null)) composite.encodeNullableSerializableElement(desc, 4, String.serializer(), value.reason)
        if (composite.shouldEncodeElementDefault(desc, 5).or(value.durationSeconds != null)) composite.encodeNullableSerializableElement(desc, 5, Int.serializer(), value.durationSeconds)
        composite.endStructure(desc)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
