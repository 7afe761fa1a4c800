package app.random

import java.util.Random

/** A per-thread holder; kind 0 holds each thread's own [Random]. */
class AskError(val kind: Int) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? = Random()
}
