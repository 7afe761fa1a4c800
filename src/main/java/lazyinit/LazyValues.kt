package lazyinit

import java.util.concurrent.atomic.AtomicReference

/** How a lazy value guards its first computation. */
typealias LazyMode = LazyThreadSafetyMode

typealias LazyValue = Lazy<Any?>

/** The marker of a value that has not been computed yet. */
object UninitializedValue {
    override fun toString(): String = "UninitializedValue"
}

/** Computes its value once, under a lock. */
class SynchronizedLazy(initializer: () -> Any?) : Lazy<Any?> by lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

/** Computes its value without a lock; concurrent first reads may run [initializer] more than once, the first result stays. */
class SafePublicationLazy : Lazy<Any?> {
    @Volatile
    @JvmField
    var initializer: (() -> Any?)? = null

    private val slot = AtomicReference<Any?>(UninitializedValue)

    /** Reading computes the value on first use; writing sets the stored slot (the marker resets it). */
    override var value: Any?
        get() {
            val current = slot.get()
            if (current !== UninitializedValue) return current
            val init = initializer
            if (init != null) {
                val computed = init()
                if (slot.compareAndSet(UninitializedValue, computed)) {
                    initializer = null
                    return computed
                }
            }
            return slot.get()
        }
        set(v) = slot.set(v)

    override fun isInitialized(): Boolean = slot.get() !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}

/** Computes its value on first use with no thread safety. */
class UnsafeLazy : Lazy<Any?> {
    @JvmField
    var initializer: (() -> Any?)? = null

    private var slot: Any? = UninitializedValue

    /** Reading computes the value on first use; writing sets the stored slot (the marker resets it). */
    override var value: Any?
        get() {
            if (slot === UninitializedValue) {
                slot = initializer!!()
                initializer = null
            }
            return slot
        }
        set(v) {
            slot = v
        }

    override fun isInitialized(): Boolean = slot !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
