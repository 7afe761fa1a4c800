/*
 * Holds one shared log tag, prefixed through WorkManager's Logger.tagWithPrefix.
 */
package app.work.tags

import androidx.work.Logger

abstract class ConstraintTrackingTags {
    companion object {
        /**
         * The log tag.
         */
        @JvmField
        val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
    }
}
