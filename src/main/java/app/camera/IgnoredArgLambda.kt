/*
 * Takes one value and only casts it, to Int for kinds 0 and 1 and to String otherwise, then
 * discards it.
 */
package app.camera

class IgnoredArgLambda(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as Int)
            1 -> (p1 as Int)
            else -> (p1 as String)
        }
    }

    companion object {
        val ignoreIntOne = IgnoredArgLambda(0)
        val ignoreIntTwo = IgnoredArgLambda(1)
        val ignoreString = IgnoredArgLambda(2)
    }
}
