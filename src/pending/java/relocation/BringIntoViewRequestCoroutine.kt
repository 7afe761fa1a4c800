/*
 * Suspends the caller until a bring-into-view request for a child's bounds is settled by the
 * responder held in the owner's handler. Nothing is queued when the first bounds read is null or
 * S0 accepts it against responder.Q. Otherwise a request pairing the bounds provider with the
 * continuation enters the responder's queue, and the coroutine stays suspended until that
 * continuation is resumed or cancelled.
 */
package relocation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Queues a request to bring a child of [owner] into view and suspends until it is handled. */
class BringIntoViewRequestCoroutine(
    val owner: BringIntoViewResponderNode,
    val coordinates: F0.u_2,
    val boundsProvider: () -> Any?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val node = owner
        val handler = node.handler
        val childBounds = ChildBoundsProvider(node, coordinates, boundsProvider)
        val responder = handler as y.k_2
        val initialBounds = childBounds.invoke() as o0.d_2?
        if (initialBounds != null && !responder.S0(initialBounds, responder.Q)) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val request = y.h_2(childBounds, continuation)
                val queue = responder.M
                // Bounds are read again inside the suspension, and null here resumes at once
                // without queueing.
                val bounds = childBounds.invoke() as o0.d_2?
                if (bounds == null) {
                    continuation.resume(Unit)
                } else {
                    continuation.invokeOnCancellation(w.s_2(4, queue, request))
                    val requests = queue.a
                    var index = requests.i - 1
                    // Insert after the newest request whose bounds contain the new ones,
                    // otherwise at the front.
                    run enqueue@{
                        while (index >= 0) {
                            val current = (requests.a[index] as y.h_2).a.invoke() as o0.d_2?
                            if (current != null) {
                                // The walk runs from newest to oldest, and new bounds lying within
                                // a request's bounds go right after it. For example, queue [A, B]
                                // with the new rect inside B becomes [A, B, new]. If the new rect
                                // only partly overlaps B, B and any newer requests are cancelled
                                // and the walk moves on to A.
                                val intersection = bounds.e(current)
                                if (intersection == bounds) {
                                    requests.b(index + 1, request)
                                    return@enqueue
                                }
                                if (intersection != current) {
                                    val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                    for (cancelIndex in requests.i - 1 downTo index) {
                                        (requests.a[cancelIndex] as y.h_2).b.cancel(cause)
                                    }
                                }
                            }
                            index--
                        }
                        requests.b(0, request)
                    }
                    // T0 runs only when R is false.
                    if (!responder.R) {
                        responder.T0()
                    }
                }
            }
        }
    }
}
