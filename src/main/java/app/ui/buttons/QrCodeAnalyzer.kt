/*
 * Decodes QR codes from CameraX analysis frames with ZXing and passes each non-blank text to
 * onCodeScanned.
 */
package app.ui.buttons

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

class QrCodeAnalyzer(private val onCodeScanned: (String) -> Unit) : ImageAnalysis.Analyzer {

    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
    }

    override fun analyze(image: ImageProxy) {
        try {
            // Only the first plane is read, and it is used as luminance. rowStride is passed as
            // the data width, so row padding is skipped while the image is cropped to image.width.
            val planes = image.planes[0]
            val data = ByteArray(planes.buffer.remaining())
            planes.buffer.get(data)

            val source = PlanarYUVLuminanceSource(
                data, planes.rowStride, image.height, 0, 0, image.width, image.height, false
            )
            val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
            val result = reader.decodeWithState(binaryBitmap)
            result.text?.takeIf { it.isNotBlank() }?.let { onCodeScanned(it) }
        } catch (_: Exception) {
            // Кадр без QR или не удалось декодировать — пропускаем, следующий анализируется дальше.
        } finally {
            // Resetting clears reader state between frames, and closing the ImageProxy on every
            // path lets CameraX deliver the next frame.
            reader.reset()
            image.close()
        }
    }
}
