package ui.canvas

import java.nio.ByteBuffer
import java.nio.ByteOrder

class WaveformDrawLambda(
    val barWidth: Float,
    val barSpacing: Float,
    val barCount: Int,
    val cornerRadius: Float,
    val progress: Float,
    val samples: WaveformData,
    val activeColor: Long,
    val inactiveColor: Long
) : Function1<r0.f_2, Unit> {

    override fun invoke(drawScope: r0.f_2) {
        val measuredWidth = drawScope.d0(barWidth) + drawScope.d0(barSpacing)
        // At least one slot is drawn, even when the width is narrower than one bar plus spacing.
        val sampleCount = Math.max(1, (o0.f_2.d(drawScope.g()) / measuredWidth).toInt())
        val visibleBars = Math.min(sampleCount, barCount)
        // When there are more samples than slots, stride skips ahead. For example, barCount 200
        // with 50 slots gives stride 4, so bars read samples 0, 4, 8 and so on.
        val stride = if (barCount > sampleCount) {
            barCount.toFloat() / sampleCount.toFloat()
        } else {
            1.0f
        }
        val centerY = o0.f_2.b(drawScope.g()) / 2.0f
        // The half-height is at least 1, so silent samples still draw a visible bar.
        val minHalfHeight = Math.max(1.0f, drawScope.d0(cornerRadius) / 2.0f)
        // Bars below this count use activeColor. For example, progress 0.5 with 50 visible bars
        // colours the first 25.
        val progressCount = (progress.coerceIn(0.0f, 1.0f) * visibleBars).toInt()

        for (i in 0 until visibleBars) {
            val position = i.toFloat()
            val sampleIndex = (position * stride).toInt().coerceIn(0, barCount - 1)

            val peak = samples.maxAmplitude
            // A peak of zero or less makes every bar flat instead of dividing by zero.
            val magnitude = if (peak > 0) {
                val bytes = samples.bytes
                // Каждый отсчёт занимает 2 байта (little-endian)
                val sourcePosition = sampleIndex * 2
                // A sample whose two bytes run past the end of the array reads as 0.
                val amplitude = if (sourcePosition + 1 >= bytes.size) {
                    0
                } else {
                    ByteBuffer
                        .wrap(bytes, sourcePosition, 2)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .short
                        .toInt()
                }

                (Math.abs(amplitude).toFloat() / peak.toFloat()).coerceIn(0.0f, 1.0f)
            } else {
                0f
            }

            val barHeight = Math.max(minHalfHeight, magnitude * centerY)
            val offset = position * measuredWidth + drawScope.d0(barWidth) / 2.0f

            val color = if (i < progressCount) {
                activeColor
            } else {
                inactiveColor
            }

            r0.f_2.x(
                drawScope,
                color,
                Z7.c_2.m(offset, centerY - barHeight),
                Z7.c_2.m(offset, centerY + barHeight),
                drawScope.d0(barWidth),
                1,
                480
            )
        }
    }
}
