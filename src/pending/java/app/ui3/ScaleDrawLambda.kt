package app.ui3

class ScaleDrawLambda(private val radius: Float, density: I6.d_2, private val index: Int) : Function1<Any?, Unit> {
    /**
     * Stored under the I6.e_2 type rather than the I6.d_2 type of the parameter.
     */
    private val density: I6.e_2 = density

    override fun invoke(o: Any?) {
        val range = density
        // Value coerced into the range, with the range and step count
        O0.t_2.g(o as O0.v_2, O0.g_2((e9.d_2.n(radius, range) as Number).toFloat(), range, index))
        return Unit
    }
}
