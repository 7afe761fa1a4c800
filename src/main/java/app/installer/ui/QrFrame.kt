package app.installer.ui

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import app.ui.buttons.QrCodeAnalyzer
import java.nio.ByteBuffer

/**
 * Runs the app's QR decoding ([QrCodeAnalyzer]) on one camera picture: the picture as a
 * luminance-only (Y plane) frame, as the camera's analysis frames are read. Returns the code, or
 * null when the picture holds none.
 */
fun decodeQrFrame(picture: Bitmap): String? {
    var found: String? = null
    QrCodeAnalyzer { found = it }.analyze(LuminanceFrame(picture))
    return found
}

/** A camera frame made from a picture: one Y plane, one byte per pixel, rows of [getWidth] bytes. */
private class LuminanceFrame(picture: Bitmap) : ImageProxy {
    private val width = picture.width
    private val height = picture.height
    private val luminance: ByteArray = IntArray(width * height).also { picture.getPixels(it, 0, width, 0, 0, width, height) }
        .let { pixels ->
            ByteArray(pixels.size) { i ->
                val p = pixels[i]
                (((p shr 16 and 0xFF) * 299 + (p shr 8 and 0xFF) * 587 + (p and 0xFF) * 114) / 1000).toByte()
            }
        }
    private var crop = Rect(0, 0, width, height)
    private val plane = object : ImageProxy.PlaneProxy {
        override fun getRowStride(): Int = width
        override fun getPixelStride(): Int = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luminance)
    }
    private val info: ImageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, Matrix(), 0)

    override fun close() {}
    override fun getCropRect(): Rect = crop
    override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, width, height) }
    override fun getFormat(): Int = ImageFormat.YUV_420_888
    override fun getHeight(): Int = height
    override fun getWidth(): Int = width
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(plane)
    override fun getImageInfo(): ImageInfo = info
    override fun getImage(): Image? = null
}
