/*
 * Suspend extension syncAll() on q2_2 that only calls the receiver's b().
 */
package app.foreman.ui

import Q.q2_2

internal suspend fun q2_2.syncAll() {
    b()
}
