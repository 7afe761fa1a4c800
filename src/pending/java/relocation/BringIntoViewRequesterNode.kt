package relocation

/**
 * Modifier node that adds itself to the [BringIntoViewRequesterImpl] held in [requester], so
 * requests made through it reach this node.
 */
class BringIntoViewRequesterNode : i0.p_2() {
    var requester: BringIntoViewRequester? = null

    override fun F0(): Boolean {
        return false
    }

    /**
     * This calls n and then c with this node, and J0 calls only n. Requesters that are not
     * BringIntoViewRequesterImpl are kept but never registered with.
     */
    override fun I0() {
        val cur = requester
        if (cur is BringIntoViewRequesterImpl) {
            cur.requesters.n(this)
        }
        if (cur is BringIntoViewRequesterImpl) {
            cur.requesters.c(this)
        }
        this.requester = cur
    }

    override fun J0() {
        val cur = requester
        if (cur is BringIntoViewRequesterImpl) {
            cur.requesters.n(this)
        }
    }
}
