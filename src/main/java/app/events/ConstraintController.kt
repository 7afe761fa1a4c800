package app.events

import androidx.work.impl.model.WorkSpec
import app.trackers.Tracker

/**
 * Base class for a constraint on a [WorkSpec] whose current value is reported by a [Tracker].
 */
abstract class ConstraintController(
    val tracker: Tracker
) {
    /**
     * Returns the reason code of this constraint.
     */
    abstract fun getReason(): Int

    /**
     * Returns whether a [WorkSpec] uses this particular Constraint.
     */
    abstract fun matchesConstraint(spec: WorkSpec): Boolean

    /**
     * Returns `true` when value violates a constraint.
     */
    abstract fun isConstraintViolated(value: Any?): Boolean
}
