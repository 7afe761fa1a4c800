package relocation

/**
 * [BringIntoViewRequester] backed by a vector of [BringIntoViewRequesterNode]s. Each
 * `bringIntoView(rect)` call hands [rect] to every registered node in turn.
 */
class BringIntoViewRequesterImpl : BringIntoViewRequester {

    override suspend fun bringIntoView(rect: o0.d_2?) {
        val all = requesters.a
        val n = requesters.i
        // Every node from index 0 up to requesters.i receives the same rect, in vector order.
        for (idx in 0..<n) {
            k1.e_2.T(all[idx] as BringIntoViewRequesterNode, rect)
        }
    }

    /**
     * The vector starts with room for 16 nodes.
     */
    val requesters = Y.d_2(arrayOfNulls<BringIntoViewRequesterNode>(16))
}
