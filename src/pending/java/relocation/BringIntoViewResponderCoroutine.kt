/*
 * Hands a child's coordinates and bounds provider to the responder found through traverseKey, or
 * to a default one built from owner.
 */
package relocation

import kotlinx.coroutines.CoroutineScope

/** Passes a child's bring-into-view request from [owner] to the nearest responder. */
class BringIntoViewResponderCoroutine(
    val owner: BringIntoViewResponderNode,
    val boundsProvider: () -> Any?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!owner.F) return
        // If owner.a.F is false, parent is null and no responder is called.
        val parent = if (!owner.a.F) {
            null
        } else {
            (H0.f_2.j(owner, BringIntoViewResponderNode.traverseKey) as BringIntoViewResponder?)
                ?: DefaultBringIntoViewResponder(owner)
        }
        parent?.bringChildIntoView(H0.f_2.u(owner), boundsProvider)
    }
}
