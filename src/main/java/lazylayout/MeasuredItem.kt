package lazylayout

/** An item of a lazy layout after measuring. */
interface MeasuredItem

/** A measured item whose size is packed as width (high 32 bits) and height (low 32 bits). */
class MeasuredItemImpl(@JvmField val packedSize: Long) : MeasuredItem
