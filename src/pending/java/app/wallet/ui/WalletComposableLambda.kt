/*
 * Wraps one of four wallet-screen composables as a Function2<Composer, Int, Unit>, so it can be
 * invoked later with a Composer. Each public constructor fixes a kind code and stores its
 * arguments in shared slots (text, value, payload, payload2). invoke switches on kind and casts
 * those slots back to the types that constructor accepted. The changed argument passed to invoke
 * is ignored; the stored changedFlags, with bit 0 set, goes through updateChangedFlags instead.
 */
package app.wallet.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector
import app.curator.ui.ProfileComponents
import app.instructions.BulletSection
import app.ui2.selectableList

// ── Кошелёк ───────────────────────────────────────────────────────────────────

internal class WalletComposableLambda : Function2<Composer, Int, Unit> {
    /**
     * Selects the target in invoke: 0 is WalletHeader, 1 is ProfileComponents.StatusLabel, 3 is
     * BulletSection and any other value is selectableList.
     */
    private val kind: Int
    private val payload: Any?
    private val payload2: Any?
    private val changedFlags: Int
    private val text: String?
    private val value: Long

    /**
     * Private, so kind is only ever paired with matching slot types by the public constructors
     * below.
     */
    private constructor(
        kind: Int,
        text: String?,
        value: Long,
        payload2: Any?,
        payload: Any?,
        changedFlags: Int,
    ) {
        this.kind = kind
        this.payload = payload
        this.payload2 = payload2
        this.changedFlags = changedFlags
        this.text = text
        this.value = value
    }

    override fun invoke(p1: Composer, p2: Int) {
        // Every public constructor takes a non-null String for text, so the text!! in each branch
        // does not throw.
        val flags = updateChangedFlags(changedFlags or 1)
        when (kind) {
            0 -> WalletHeader(
                rupees = payload as ImageVector,
                amountKopecks = text!!,
                text = payload2 as String,
                modifier = value,
                p1 = p1,
                changed = flags,
            )

            3 -> BulletSection(
                payload as ImageVector,
                value,
                text!!,
                payload2 as List<*>,
                p1,
                flags,
            )

            1 -> ProfileComponents.StatusLabel(
                text!!,
                value,
                payload2 as String,
                payload as () -> Unit,
                p1,
                flags,
            )

            else -> selectableList(
                text!!,
                payload as List<*>,
                payload2 as (Any?) -> Unit,
                value,
                p1,
                flags,
            )
        }
    }

    constructor(
        text: String,
        value: Long,
        payload2: String,
        payload: () -> Unit,
        changedFlags: Int,
    ) : this(1, text, value, payload2, payload, changedFlags)

    constructor(
        text: String,
        payload: List<*>,
        payload2: (Any?) -> Unit,
        value: Long,
        changedFlags: Int,
    ) : this(2, text, value, payload2, payload, changedFlags)

    constructor(
        payload: ImageVector,
        value: Long,
        text: String,
        payload2: List<*>,
        changedFlags: Int,
    ) : this(3, text, value, payload2, payload, changedFlags)

    constructor(
        payload: ImageVector,
        text: String,
        payload2: String,
        value: Long,
        changedFlags: Int,
    ) : this(0, text, value, payload2, payload, changedFlags)
}
