/*
 * Packs two unrelated no-argument callbacks into one class, with the constructor choosing the
 * behaviour. invoke switches on the kind field and casts holder and payload back to the types that
 * constructor stored. In kind 0, size holds the currently selected navId; in kind 1, it holds a
 * count.
 */
package app.curator.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

// kind 0 selects a nav item when it is not already selected; kind 1 builds one descriptor per element name
class PhotoStateLambda : () -> Any {
    private val kind: Int
    private val size: Int
    private val holder: Any
    private val payload: Any

    constructor(size: Int, name: String, payload: SerialDescriptor) {
        kind = 1
        this.size = size
        holder = name
        this.payload = payload
    }

    constructor(holder: CuratorNavItem, size: Int, onChanged: (Int) -> Unit) {
        kind = 0
        this.holder = holder
        this.size = size
        payload = onChanged
    }

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any {
        return if (kind == 0) {
            // This applies the same rule as the click handler in PhotoListContent. With a selected
            // value of 2, an item whose navId is 2 does nothing, while navId 3 calls onChanged(3).
            val isSelected = (holder as CuratorNavItem).navId
            if (isSelected != size) {
                @Suppress("UNCHECKED_CAST")
                (payload as (Int) -> Unit).invoke(isSelected)
            }
            Unit
        } else {
            // Each index from 0 up to size must be a valid element of payload. With name "Status",
            // elements "A" and "B", and size 2, the result is descriptors named "Status.A" and
            // "Status.B". A size of 0 gives an empty array.
            val n = size
            val out = arrayOfNulls<SerialDescriptor>(n)
            for (i in 0 until n) {
                out[i] = buildSerialDescriptor(
                    (holder as String) + "." + (payload as SerialDescriptor).getElementName(i),
                    StructureKind.OBJECT,
                )
            }
            // Every slot is filled, although the array's type allows null entries.
            out
        }
    }
}
