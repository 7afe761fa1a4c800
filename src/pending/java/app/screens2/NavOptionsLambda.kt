/*
 * An invokable whose _id selects behavior: 0 and 1 only cast the argument to String; any other id
 * casts it to C_2 and sets b true.
 */
package app.screens2

import j2.C_2

class NavOptionsLambda(
    val _id: Int
) : (Any?) -> Unit {

    companion object {
        val NoOpStringLambda = NavOptionsLambda(0)
        val NoOpStringLambdaAlt = NavOptionsLambda(1)
        val NavigateLambda = NavOptionsLambda(2)
    }

    override fun invoke(p1: Any?): Unit = when (_id) {
        0 -> { val p0 = p1 as String }
        1 -> { val p0 = p1 as String }
        else -> {
            val p0 = p1 as C_2
            p0.b = true
        }
    }
}
