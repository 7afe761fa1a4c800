package app.shift

/** State of one required photo slot of the shift. */
enum class PhotoSlotStatus { EMPTY, PENDING, UPLOADED, REJECTED, LOCKED }
