package sequences

typealias ValueSequence = Sequence<*>

object SequenceKit {
    /** [seed], then [next] of each value in turn, until [next] gives null. */
    @JvmStatic
    fun <T : Any> generate(next: (T) -> T?, seed: T?): Sequence<T> = generateSequence(seed, next)
}
