/*
 * Paints a chat background into a Compose DrawScope by choosing a fixed set of soft colour blobs
 * for the selected ThreadSpec and drawing each as a radial gradient that fades to transparent at
 * its edge. Blob positions and sizes are fractions of the canvas, so the same set scales to any
 * size. The phase t moves the blobs only for LIVE, and only PAPER adds ruled lines on top of its
 * blobs. Dark mode lowers every blob's opacity.
 */
package app.messenger.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

// ── Animated background canvas ────────────────────────────────────────────────

private class AnimatedBackgroundCanvas(
    private val style: ThreadSpec,
    private val t: Float,
    private val dark: Boolean,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val w = drawScope.size.width
        val h = drawScope.size.height
        // Multiplies each blob's alpha, so in dark mode a blob alpha of 0.24 is drawn at about
        // 0.149.
        val boost = if (dark) 0.62f else 1f

        // Because this when is used as a value, it has to cover every ThreadSpec case.
        val blobs: List<Blob> = when (style) {
            // An empty list draws no blobs, and NONE gets no ruled lines either, so the canvas is
            // left untouched.
            ThreadSpec.NONE -> emptyList()
            ThreadSpec.SOFT -> listOf(
                Blob(0.20f, 0.15f, 0.80f, 0.24f, Color(0xFFE8B679)),
                Blob(0.82f, 0.82f, 0.75f, 0.18f, Color(0xFFD98E4F)),
            )

            ThreadSpec.LIVE -> listOf(
                Blob(0.18f, 0.12f, 0.75f, 0.26f, Color(0xFF797FE1)),
                Blob(0.85f, 0.78f, 0.85f, 0.22f, Color(0xFF362F97)),
            )

            ThreadSpec.DEEP -> listOf(
                Blob(0.22f, 0.18f, 0.85f, 0.28f, Color(0xFF1D3E7A)),
                Blob(0.80f, 0.75f, 0.90f, 0.26f, Color(0xFF0E1F42)),
            )

            ThreadSpec.WARM -> listOf(
                Blob(0.30f, 0.20f, 0.90f, 0.14f, Color(0xFFBFAF95)),
                Blob(0.75f, 0.85f, 0.80f, 0.10f, Color(0xFF8E8577)),
            )

            ThreadSpec.COOL -> listOf(
                Blob(0.18f, 0.20f, 0.78f, 0.20f, Color(0xFF52C79A)),
                Blob(0.85f, 0.80f, 0.75f, 0.16f, Color(0xFF1E9256)),
            )

            ThreadSpec.PAPER -> listOf(
                Blob(0.25f, 0.22f, 0.72f, 0.26f, Color(0xFF797FE1)),
                Blob(0.78f, 0.42f, 0.66f, 0.22f, Color(0xFF4DA3E8)),
                Blob(0.50f, 0.86f, 0.70f, 0.18f, Color(0xFF42C77E)),
            )
        }

        blobs.forEachIndexed { i, blob ->
            // LIVE style: blobs drift with the shared phase `t`, de-synced per blob.
            val (dx, dy) = if (style == ThreadSpec.LIVE) {
                // Each blob's angle is offset by i times 0.33 of a turn, and t advances all of
                // them together by one full circle per unit. For example, with i = 1 and t = 0 the
                // angle is about 2.07 rad. The drift reaches at most 7% of the width and 5% of the
                // height.
                val ang = (i * 0.33f + t) * 2f * PI.toFloat()
                Pair(
                    cos(ang) * w * 0.07f,
                    sin(ang) * h * 0.05f
                )
            } else Pair(0f, 0f)
            // The centre is the blob's fractional position times the canvas size, plus any LIVE
            // drift.
            val cx = blob.x * w + dx
            val cy = blob.y * h + dy
            // The radius uses the longer side, so size 0.8 on a 400×800 canvas gives a radius of
            // 640, which can spread past the canvas edges.
            val radius = blob.size * maxOf(w, h)
            // The gradient and the circle share the same centre and radius, so the colour fades to
            // transparent exactly at the circle's rim.
            drawScope.drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(
                        blob.color.copy(alpha = blob.alpha * boost),
                        Color.Transparent,
                    ),
                    center = Offset(cx, cy),
                    radius = radius,
                ),
                radius = radius,
                center = Offset(cx, cy),
            )
        }

        // PAPER: faint horizontal ruled lines every 26 px.
        if (style == ThreadSpec.PAPER) {
            val lineColor = Color(0xFF6B6357).copy(alpha = if (dark) 0.05f else 0.07f)
            // Lines begin at the very top. A height of 800 gets lines at 0, 26, … up to 780, which
            // makes 31 lines.
            var y = 0f
            while (y < h) {
                drawScope.drawLine(
                    color = lineColor,
                    start = Offset(0f, y),
                    end = Offset(w, y),
                    strokeWidth = 1f,
                )
                y += 26f
            }
        }
    }
}
