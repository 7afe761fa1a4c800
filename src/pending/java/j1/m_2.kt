package j1

import t1.a_2

/**
 * Source of trim memory events.
 */
interface m_2 {

    /**
     * Adds a listener for trim memory events.
     *
     * @param listener The listener to add
     */
    fun addOnTrimMemoryListener(listener: a_2)

    /**
     * Removes a listener that was previously added via
     * [addOnTrimMemoryListener]
     *
     * @param listener The listener to remove.
     */
    fun removeOnTrimMemoryListener(listener: a_2)
}
