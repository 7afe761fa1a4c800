/*
 * Draws one animated backdrop shape into a DrawScope, chosen by kind. Kinds 0 to 3 each paint a
 * soft radial-gradient circle whose radius, centre and sometimes alpha follow progress and the
 * phases read from progress and offsetState. Any other kind draws a stroked ring and, when
 * offsetState is above zero, a filled disc. The painter keeps only the two State references, so
 * each call reads their current values.
 */
package app.accounts

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * progress must hold a Number for kinds 0 to 3 and a Color for any other kind. offsetState must
 * hold a Dp in the ring branch, or the casts throw.
 */
class BlobCanvasPainter(private val progress : State<*>, private val offsetState : State<*>, private val kind : Int) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        when (kind) {
            0 -> {
                val colors = listOf(AppColors.Primary.copy(alpha = 0.32f + readPhase1(progress) * 0.1f), AppColors.Secondary.copy(alpha = 0.18f), Color.Transparent)
                // The radius grows with progress. At progress 0.5 on a 200 by 300 canvas it is 200
                // × (0.85 + 0.05) = 180 px, and the centre's y is 300 × 0.4 = 120 px.
                drawScope.drawCircle(brush = Brush.radialGradient(colors), radius = drawScope.size.minDimension * (0.85f + (progress.value as Number).toFloat() * 0.10f), center = Offset(
                    drawScope.size.width * (0.5f + (readPhase2(offsetState) - 0.5f) * 0.15f),
                    drawScope.size.height * (0.4f + ((progress.value as Number).toFloat() - 0.5f) * 0.10f)
                ))
            }

            1 -> {
                val colors = listOf(AppColors.Primary.copy(alpha = 0.28f), AppColors.Secondary.copy(alpha = 0.12f), Color.Transparent)
                // Here progress moves the centre to the left: x goes from 0.85 of the width at
                // progress 0 to 0.6 at progress 1.
                drawScope.drawCircle(brush = Brush.radialGradient(colors), radius = drawScope.size.minDimension * (0.55f + (1f - readPhase2(progress)) * 0.08f), center = Offset(
                    drawScope.size.width * (0.85f - (progress.value as Number).toFloat() * 0.25f),
                    drawScope.size.height * (0.2f + readPhase1(offsetState) * 0.3f)
                ))
            }

            2 -> {
                val colors = listOf(AppColors.Accent.copy(alpha = 0.18f + (1f - readPhase1(progress)) * 0.06f), Color.Transparent)
                drawScope.drawCircle(brush = Brush.radialGradient(colors), radius = drawScope.size.minDimension * 0.5f, center = Offset(
                    drawScope.size.width * (0.1f + readPhase2(offsetState) * 0.1f),
                    drawScope.size.height * (0.65f - (progress.value as Number).toFloat() * 0.15f)
                ))
            }

            3 -> {
                val baseColor = p0.u_2.f
                val colors = listOf(baseColor.copy(alpha = 0.55f), baseColor.copy(alpha = 0.15f), Color.Transparent)
                drawScope.drawCircle(brush = Brush.radialGradient(colors), radius = drawScope.size.minDimension * (0.35f + readPhase2(progress) * 0.05f), center = Offset(
                    drawScope.size.width * (0.2f + readPhase1(offsetState) * 0.6f),
                    drawScope.size.height * (0.3f + (progress.value as Number).toFloat() * 0.4f)
                ))
            }

            else -> with(drawScope) {
                val barWidth = Q.j5_2.c.toPx()
                val barColor = progress.value as Color
                // Strokes are centred on the radius, so half the stroke width is taken off
                val halfWidth = barWidth / 2f
                // The ring outline is drawn first, so the filled disc sized from offsetState is
                // painted on top of it.
                drawCircle(color = barColor, radius = (V.I_2.a / 2).toPx() - halfWidth, style = Stroke(width = barWidth))
                if ((offsetState.value as Dp) > 0.dp) {
                    drawCircle(color = progress.value as Color, radius = (offsetState.value as Dp).toPx() - halfWidth, style = Fill)
                }
            }
        }
    }
}
