package color.space

class ColorLambda(
    val owner: RgbColorSpace,
    val switchIndex: Int
) : Function1<Double, Double> {

    override fun invoke(value: Double): Double {
        // Index 0 clamps the input to min..max before eotfOrigin. Any other index clamps the
        // output of oetfOrigin instead.
        when (switchIndex) {
            0 -> {
                return owner.eotfOrigin.compute(value.coerceIn(owner.min.toDouble(), owner.max.toDouble()))
            }

            else -> {
                return owner.oetfOrigin.compute(value).coerceIn(owner.min.toDouble(), owner.max.toDouble())
            }
        }
    }
}
