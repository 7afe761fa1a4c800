package ui.canvas

/** A voice message's waveform: one little-endian short per bucket, and the loudest bucket (at least 1). */
class WaveformData(val samples: ByteArray, val maxAmplitude: Int)
