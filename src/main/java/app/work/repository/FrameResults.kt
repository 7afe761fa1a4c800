@file:JvmName("FrameResults")

package app.work.repository

/**
 * The kotlin.Result that a step's finished outcome stands for, as the compiler's own frames box it
 * (Result.box-impl, which Java cannot name): the continuation frames of this package return it from
 * invokeSuspend.
 */
fun box(outcome: Any?): Any = Result.success(outcome)
