package app.imageload

import app.metadata.ImageMetadata
import app.util.closeQuietly
import okio.BufferedSource

/** Источник изображения поверх уже открытого [BufferedSource]. */
internal class BufferedImageSource(
    private val source: BufferedSource?,
    override val metadata: ImageMetadata
) : ImageSource() {

    private var isClosed = false

    @Synchronized
    override fun source(): BufferedSource {
        check(!isClosed) { "closed" }
        // Другого источника нет: без открытого потока здесь будет NullPointerException.
        return source!!
    }

    @Synchronized
    override fun close() {
        // This is set first, so every later source() call fails the check, even when there is no
        // stream.
        isClosed = true
        source?.closeQuietly()
    }
}
