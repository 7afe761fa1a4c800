/*
 * A single invoke serves kinds 0 to 28, each casting target and, where used, arg to the types its
 * branch expects; any other kind falls to the last branch. A cast to the wrong type throws
 * ClassCastException. Some branches return a computed value (a packed offset, a string, a boolean,
 * an unwrapped value) and the rest return Unit.
 */
package app.lambda

import android.view.Choreographer
import androidx.media3.exoplayer.ExoPlayer
import com.talvitor.work.data.remote.dto.objects.ObjectReportDto
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto
import com.talvitor.work.data.remote.dto.search.SearchItemDto
import com.talvitor.work.data.remote.dto.search.SearchSectionDto
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import com.talvitor.work.presentation.screens.curator.ai.AiDashboardViewModel
import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel
import com.google.android.gms.tasks.CancellationTokenSource
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

// One-argument lambda whose body is chosen by [kind]; [target] is the captured value.
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val density = arg as c1.b_2
                val state = target as q2_2
                val offset = state.a.e()
                // A finite offset is rounded to the nearest integer, so 12.6 gives 13. A NaN
                // offset becomes 0 when state.c() is true and otherwise the negated
                // density.l0(m2.c). The second coordinate is always 0.
                val packed = Z6.l_2.L(
                    if (!offset.isNaN()) offset.roundToInt() else if (state.c()) 0 else -density.l0(m2.c),
                    0,
                )
                c1.i(packed)
            }
            1 -> {
                (target as c1.b_2).d0(56)
            }
            2 -> {
                val state = arg as R3.u_2
                val message = (target as Throwable).message
                // A null throwable message is replaced by the fixed fallback text; every other
                // argument is passed as written.
                R3.u_2.a(
                    state, null, null, null, null, null, null, null, null, false,
                    message
                        ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0437\u0434\u0430\u0442\u044c \u0430\u043a\u043a\u0430\u0443\u043d\u0442",
                    1279,
                )
            }
            3 -> {
                G3.I0_2(target as V4.n_2, 6)
            }
            4 -> {
                G3.I0_2(target as ExoPlayer, 7)
            }
            5 -> {
                val request = arg as V0.O
                // The copy keeps fields b to e of the request and nulls the first; the result of
                // a(copy) is unwrapped through value.
                val copy = V0.O(null, request.b, request.c, request.d, request.e)
                (target as V0.q).a(copy).value
            }
            6 -> {
                val holder = target as V1.j_2
                // Both writes happen while holding holder.y, so code that locks the same object
                // sees A and C change together.
                synchronized(holder.y) {
                    holder.A = holder.c
                    holder.C = null
                }
                Unit
            }
            7 -> {
                val text = arg as String
                val viewModel = target as CoordinatorViewModel
                // The coroutine built by V3.e1 with the text is launched on the scope that
                // g0_2.j(viewModel) returns; invoke returns without waiting for it.
                N6.L_2.n(androidx.lifecycle.g0_2.j(viewModel), null, null, V3.e1(viewModel, text, null), 3)
                Unit
            }
            8 -> {
                (target as CancellationTokenSource).cancel()
                Unit
            }
            9 -> {
                (target as V6.i).b()
                Unit
            }
            10 -> {
                W.H_2.c.removeFrameCallback(target as Choreographer.FrameCallback)
                Unit
            }
            11 -> {
                val cause = arg as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(cause)
                val recomposer = target as W.H0_2
                var continuation: t6.e_2? = null
                synchronized(recomposer.c) {
                    // With a job present, the state moves to ShuttingDown. Then either the job
                    // gets the cancellation (q false) or the stored continuation p is taken (q
                    // true). p is cleared either way, and job.A receives O4.Z_2 with the cause.
                    // Without a job, the cancellation is kept in e and the state goes straight to
                    // ShutDown.
                    val job = recomposer.d
                    if (job != null) {
                        recomposer.t.j(W.C0_2.ShuttingDown)
                        if (!recomposer.q) {
                            job.a(cancellation)
                        } else {
                            continuation = recomposer.p
                        }
                        recomposer.p = null
                        job.A(O4.Z_2(20, recomposer, cause))
                    } else {
                        recomposer.e = cancellation
                        recomposer.t.j(W.C0_2.ShutDown)
                    }
                }
                // Resumed outside the lock
                continuation?.resumeWith(Result.success(Unit))
                Unit
            }
            12 -> {
                (target as W.w_2).d(arg)
                Unit
            }
            13 -> {
                val builder = arg as Z6.a_2
                // Adds two elements, "type" and "value". The second is named by wrapping the d()
                // result of target.a in Polymorphic<...>, and b is then reset to an empty list.
                Z6.a_2.a(builder, "type", b7.i0_2.b)
                Z6.a_2.a(
                    builder, "value",
                    Z6.l_2.b0(
                        "kotlinx.serialization.Polymorphic<" +
                            ((target as X6.e_2).a as kotlin.jvm.internal.e_2).d() + ">",
                        Z6.m_2.b, arrayOf<Z6.h_2>(), Z6.k_2.a,
                    ),
                )
                builder.b = emptyList<Any>()
                Unit
            }
            14 -> {
                val query = arg as String
                val viewModel = target as AiDashboardViewModel
                val state = viewModel.state
                // The current value is copied with the new query through Y3.p_2.a, and the copy is
                // written back before refresh() is called.
                state.j(
                    Y3.p_2.a(
                        state.value as Y3.p_2, query, false, false, null, 0, 0, 0, 0.0, null, null, null, false,
                        null, null, false, null, 65534,
                    ),
                )
                viewModel.refresh()
                Unit
            }
            15 -> {
                val index = (arg as Number).toInt()
                val descriptor = target as Z6.i
                // Builds a "name: text" string from f[index] and the a() result of g[index]; an
                // index outside either range throws.
                descriptor.f[index] + ": " + descriptor.g[index].a()
            }
            16 -> {
                G3.I0_2(target as androidx.compose.foundation.lazy.layout.x_2, 8)
            }
            17 -> {
                G3.I0_2(target as androidx.compose.foundation.lazy.layout.J_2, 10)
            }
            18 -> {
                val cause = arg as Throwable?
                val listenable = target as androidx.work.p_2
                // A null cause requires listenable.a to be done already, or require throws
                // IllegalArgumentException. A CancellationException cancels it with true. Any
                // other throwable goes to j, unwrapped one level when it has a cause.
                if (cause == null) {
                    require(listenable.a.isDone)
                } else if (cause is CancellationException) {
                    listenable.a.cancel(true)
                } else {
                    listenable.a.j(cause.cause ?: cause)
                }
                Unit
            }
            19 -> {
                val builder = arg as Z6.a_2
                builder.b = emptyList<Any>()
                Unit
            }
            20 -> {
                val index = (arg as Number).toInt()
                val descriptor = target as b7.W_2
                // Same pattern as kind 15, with the name read from e and the text from i(index).
                descriptor.e[index] + ": " + descriptor.i(index).a()
            }
            21 -> {
                val builder = arg as Z6.a_2
                val serializer = target as b7.k0_2
                // Adds elements named first, second and third from the descriptors of serializers
                // a, b and c, in that order.
                Z6.a_2.a(builder, "first", serializer.a.descriptor)
                Z6.a_2.a(builder, "second", serializer.b.descriptor)
                Z6.a_2.a(builder, "third", serializer.c.descriptor)
                Unit
            }
            22 -> {
                (target as c3.g_2).D = true
                Unit
            }
            23 -> {
                // Reload only when no error message came back
                if (arg as String? == null) {
                    (target as CuratorObjectsViewModel).loadObjects()
                }
                Unit
            }
            24 -> {
                val scope = arg as C.D_2
                val photoUrls = (target as SiteObjectDetailDto).photoUrls
                // Both photo branches pass r the list size, null, the keys and a content lambda.
                // They differ only in the int arguments to Z3.e_2 and K4.B_2: 10 and 13 here, 13
                // and 14 in kind 25.
                val size = photoUrls.size
                val keys = Z3.e_2(photoUrls, 10)
                val item = K4.B_2(photoUrls, 13)
                val content = e0.a_2(-632812321, true, item)
                (scope as C.l_2).r(size, null, keys, content)
                Unit
            }
            25 -> {
                val scope = arg as C.D_2
                val photoUrls = (target as ObjectReportDto).photoUrls
                val size = photoUrls.size
                val keys = Z3.e_2(photoUrls, 13)
                val item = K4.B_2(photoUrls, 14)
                val content = e0.a_2(-632812321, true, item)
                (scope as C.l_2).r(size, null, keys, content)
                Unit
            }
            26 -> {
                val dto = arg as SearchItemDto
                androidx.camera.camera2.internal.a_2.C((target as SearchSectionDto).kind, "_", dto.id)
            }
            27 -> {
                val state = arg as W.l0_2
                require(state is g0.p_2)
                // require throws IllegalArgumentException unless state is a g0.p_2. A null value
                // skips f and passes null to W.e_2.J along with state.b().
                val saved = if (state.value != null) {
                    (target as f0.l_2).f(state.value!!)
                } else {
                    null
                }
                W.e_2.J(saved, state.b())
            }
            28 -> {
                val check = (target as f0.f_2).c
                // When c is null, every argument is accepted and true is returned.
                if (check != null) check.a(arg) else true
            }
            else -> {
                (target as H0.G_2).X(arg as c1.b_2)
                Unit
            }
        }
    }
}
