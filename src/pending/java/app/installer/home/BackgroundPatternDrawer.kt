/*
 * Paints a backdrop into a DrawScope: a diagonal two-colour gradient, then five rounded panels
 * standing on the bottom edge, each filled with a grid of dots. Panel and dot shades switch on
 * whether the gradient's end colour is bright, and the panels alternate primary and secondary bar
 * colours.
 */
package app.installer.home

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.DimensionSpec

/**
 * Фон: диагональный градиент, силуэты блоков и их точечная текстура.
 */
private class BackgroundPatternDrawer(
    private val gradientStart: Color,
    private val gradientEnd: Color,
    private val primaryBarColor: Color,
    private val secondaryBarColor: Color
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        // Channels run from 0 to 1, so the sum passes 1.5 only for light colours; white sums to 3.
        val isBrightBackground = gradientEnd.red + gradientEnd.green + gradientEnd.blue > 1.5f

        val panelFill = if (isBrightBackground) {
            Color(0xFF2A3050).copy(alpha = 0.88f)
        } else {
            Color(0xFF05060C).copy(alpha = 0.92f)
        }
        val texture = if (isBrightBackground) {
            Color.Black.copy(alpha = 0.22f)
        } else {
            Color.Black.copy(alpha = 0.06f)
        }

        // The gradient runs from 80% along the top edge down to the bottom-left corner.
        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(gradientStart, gradientEnd),
                start = Offset(size.width * 0.80f, 0f),
                end = Offset(0f, size.height)
            )
        )

        // centerX and height are fractions of the canvas, while width is in pixels.
        val dimensionSpecs = listOf(
            DimensionSpec(0.16f, 78f, 0.62f, primaryBarColor),
            DimensionSpec(0.3f, 58f, 0.46f, secondaryBarColor),
            DimensionSpec(0.46f, 40f, 0.36f, primaryBarColor),
            DimensionSpec(0.66f, 70f, 0.54f, secondaryBarColor),
            DimensionSpec(0.84f, 54f, 0.42f, primaryBarColor)
        )

        dimensionSpecs.forEach { bar ->
            val barHeight = size.height * bar.height
            // Example: on a 400×800 canvas the first bar is 496 tall, with left 25 and top 304.
            val barLeft = size.width * bar.centerX - bar.width / 2f
            val barTop = size.height - barHeight

            drawRoundRect(
                color = panelFill,
                topLeft = Offset(barLeft, barTop),
                size = Size(bar.width, barHeight),
                cornerRadius = CornerRadius(6f, 6f)
            )

            val textureStep = 16f
            val dotSize = 8.4f
            val marginX = 10f
            val marginY = 10f
            var rowIndex = 0
            var dotY = barTop + marginY
            // A row or column is drawn only while its origin plus 12 stays inside the margins, so
            // the first bar above fits three columns, at x 35, 51 and 67.
            while (dotY + 12f < barTop + barHeight - marginY) {
                var columnIndex = 0
                var dotX = barLeft + marginX
                while (dotX + 12f < barLeft + bar.width - marginX) {
                    drawOval(
                        color = if ((rowIndex * 3 + columnIndex + bar.centerX.toInt()) % 3 == 0) {
                            bar.color.copy(alpha = 0.90f)
                        } else {
                            texture
                        },
                        topLeft = Offset(dotX, dotY),
                        size = Size(dotSize, dotSize)
                    )
                    columnIndex += 1
                    dotX += textureStep
                }
                rowIndex += 1
                dotY += 18f
            }
        }
    }
}
