package app.style

import kotlin.jvm.internal.Lambda

/**
 * A zero-argument function whose result depends only on selector.
 */
internal class StyleValueSupplier(
    val style: StyleValue,
    val selector: Int
) : Lambda<Any>(0), () -> Any {

    // 0 yields the style's alpha, anything else the style itself.
    override fun invoke(): Any {
        return when (selector) {
            0 -> style.alpha
            else -> style
        }
    }
}
