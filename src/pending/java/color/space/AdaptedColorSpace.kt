package color.space

import java.util.Arrays

import color.graphics.ColorFactory
import color.graphics.PackedColor

class AdaptedColorSpace(
    val source: RgbColorSpace,
    val target: RgbColorSpace,
    renderIntent: Int,
) : RgbBaseColorSpace(target, source, target, null) {

    val transformMatrix: FloatArray

    init {
        // With matching white points no adaptation is needed: source RGB goes to XYZ through
        // source.transform and straight back through the target's inverse.
        val matrix = if (ColorKt.isSameWhitePoint(source.whitePoint, target.whitePoint)) {
            ColorKt.mul3x3(target.inverseTransform, source.transform)
        } else {
            val srcXyz = source.whitePoint.toXyz()
            val dstXyz = target.whitePoint.toXyz()

            var transform = source.transform
            var inverseTarget = target.inverseTransform
            // Each side is adapted to the reference white point only when its own white point
            // differs from it. A copy of the reference XYZ is passed rather than the shared array.
            if (!ColorKt.isSameWhitePoint(source.whitePoint, ColorKt.referenceWhitePoint)) {
                val chromaticAdaptation = Adaptation.standard.matrix
                transform = ColorKt.mul3x3(
                    ColorKt.chromaticAdaptation(
                        chromaticAdaptation,
                        srcXyz,
                        Arrays.copyOf(ColorKt.referenceWhitePointXyz, 3)
                    ),
                    transform
                )
            }
            if (!ColorKt.isSameWhitePoint(target.whitePoint, ColorKt.referenceWhitePoint)) {
                val chromaticAdaptation = Adaptation.standard.matrix
                // The target matrix is adapted first and only then inverted, so it maps
                // reference-white XYZ back to target RGB.
                inverseTarget = ColorKt.inverse3x3(
                    ColorKt.mul3x3(
                        ColorKt.chromaticAdaptation(
                            chromaticAdaptation,
                            dstXyz,
                            Arrays.copyOf(ColorKt.referenceWhitePointXyz, 3)
                        ), target.transform
                    )
                )
            }

            // В режиме 3 дополнительно учитывается отношение точек белизны источника и цели
            if (renderIntent == 3) {
                // Each XYZ channel is scaled by the source-to-target white ratio, e.g. srcX 0.95
                // over dstX 0.96 gives about 0.9896. A zero target component divides by zero.
                transform = ColorKt.mul3x3Diag(
                    floatArrayOf(
                        srcXyz[0] / dstXyz[0],
                        srcXyz[1] / dstXyz[1],
                        srcXyz[2] / dstXyz[2]
                    ), transform
                )
            }

            // Matrix order matters: the source transform is applied first, then the inverse
            // target.
            ColorKt.mul3x3(inverseTarget, transform)
        }
        transformMatrix = matrix
    }

    override fun transformColor(color: Long): Long {
        // 1. Извлечь компоненты цвета
        val red = PackedColor.red(color)
        val green = PackedColor.green(color)
        val blue = PackedColor.blue(color)

        val alpha = PackedColor.alpha(color)

        // 2. Перевести компоненты в линейный вид функцией источника
        val sourceR = source.eotf.compute(red.toDouble()).toFloat()
        val sourceG = source.eotf.compute(green.toDouble()).toFloat()
        val sourceB = source.eotf.compute(blue.toDouble()).toFloat()

        // 3. Умножение на предрасчитанную матрицу трансформации
        val destR = transformMatrix[0] * sourceR + transformMatrix[3] * sourceG + transformMatrix[6] * sourceB
        val destG = transformMatrix[1] * sourceR + transformMatrix[4] * sourceG + transformMatrix[7] * sourceB
        val destB = transformMatrix[2] * sourceR + transformMatrix[5] * sourceG + transformMatrix[8] * sourceB

        // 4. Перевести результат функцией целевого цветового пространства
        return ColorFactory.create(
            target.oetf.compute(destR.toDouble()).toFloat(),
            target.oetf.compute(destG.toDouble()).toFloat(),
            target.oetf.compute(destB.toDouble()).toFloat(),
            alpha,
            target
        )
    }
}
