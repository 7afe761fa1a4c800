package usecase

import dagger.Lazy

/**
 * A Lazy over an instance that was already obtained. [tag] numbers the wrapper at its call site
 * (several wrappers of the same type can be passed to one constructor).
 */
class LazyProvider<T>(private val value: T, val tag: Int) : Lazy<T> {
    override fun get(): T = value
}
