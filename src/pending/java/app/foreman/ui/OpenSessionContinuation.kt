/*
 * Suspend extension open() on q2_2 that passes the receiver and r2_2.Open to q2_2.a.
 */
package app.foreman.ui

import Q.q2_2
import Q.r2_2

internal suspend fun q2_2.open() {
    q2_2.a(this, r2_2.Open)
}
