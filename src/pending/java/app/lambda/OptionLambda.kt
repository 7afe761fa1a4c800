/*
 * One function type whose behaviour is chosen by an integer id, with the companion keeping a
 * shared instance for each id from 0 to 29 so callers reuse them instead of allocating.
 */
package app.lambda

class OptionLambda(
	val id: Int,
) : Function1<Any?, Any?> {
	/**
	 * Several ids ignore the argument and return Unit, ids 1, 21 and 25 return true, ids 10 and 11
	 * turn a number into an Int, and the others cast the argument and call into O0 with fixed
	 * values before returning Unit.
	 */
	override fun invoke(p1: Any?): Any? = when (id) {
		29 -> Unit
		28 -> Unit
		27 -> Unit
		26 -> Unit
		25 -> true
		24 -> { O0.t_2.h(p1 as O0.v_2, 4); Unit }
		23 -> Unit
		22 -> { (p1 as O0.k_2).h(O0.r.r, Unit); Unit }
		21 -> true
		20 -> { O0.t_2.k(p1 as O0.v_2); Unit }
		19 -> Unit
		18 -> { O0.t_2.h(p1 as O0.v_2, 0); Unit }
		17 -> { O0.t_2.h(p1 as O0.v_2, 0); Unit }
		16 -> { O0.t_2.h(p1 as O0.v_2, 0); Unit }
		15 -> Unit
		// Halves the number as a Float; for example 3 gives 1.5f.
		14 -> { (p1 as Number).toFloat() * 0.5f }
		13 -> Unit
		12 -> {
			// The axis value and its maximum are read from AxisValueLambda on every call, so the
			// current values are used each time.
			O0.r.p.a(p1 as O0.v_2, O0.i(AxisValueLambda.secondAxisValue, AxisValueLambda.secondAxisMaxValue, false))
			Unit
		}
		11 -> (p1 as Number).toInt()
		10 -> (p1 as Number).toInt()
		9 -> { O0.r.l.a(p1 as O0.v_2, true); Unit }
		8 -> Unit
		7 -> {
			O0.r.o.a(p1 as O0.v_2, O0.i(AxisValueLambda.firstAxisValue, AxisValueLambda.firstAxisMaxValue, false))
			Unit
		}
		6 -> { O0.r.l.a(p1 as O0.v_2, true); Unit }
		5 -> Unit
		4 -> { O0.t_2.h(p1 as O0.v_2, 1); Unit }
		3 -> { O0.t_2.h(p1 as O0.v_2, 0); Unit }
		2 -> { O0.t_2.h(p1 as O0.v_2, 0); Unit }
		1 -> true
		else -> Unit
	}

	/**
	 * An id outside 0 to 29 falls to the else branch and returns Unit, as instance 0 does.
	 */
	companion object {
		val action0 = OptionLambda(0)
		val action1 = OptionLambda(1)
		val action2 = OptionLambda(2)
		val action3 = OptionLambda(3)
		val action4 = OptionLambda(4)
		val action5 = OptionLambda(5)
		val action6 = OptionLambda(6)
		val action7 = OptionLambda(7)
		val action8 = OptionLambda(8)
		val action9 = OptionLambda(9)
		val action10 = OptionLambda(10)
		val action11 = OptionLambda(11)
		val action12 = OptionLambda(12)
		val action13 = OptionLambda(13)
		val action14 = OptionLambda(14)
		val action15 = OptionLambda(15)
		val action16 = OptionLambda(16)
		val action17 = OptionLambda(17)
		val action18 = OptionLambda(18)
		val action19 = OptionLambda(19)
		val action20 = OptionLambda(20)
		val action21 = OptionLambda(21)
		val action22 = OptionLambda(22)
		val action23 = OptionLambda(23)
		val action24 = OptionLambda(24)
		val action25 = OptionLambda(25)
		val action26 = OptionLambda(26)
		val action27 = OptionLambda(27)
		val action28 = OptionLambda(28)
		val action29 = OptionLambda(29)
	}
}
