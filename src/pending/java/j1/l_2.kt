package j1

import t1.a_2

/**
 * Source of configuration change events.
 */
interface l_2 {

    /**
     * Adds a listener for configuration changes.
     *
     * @param listener The listener to add
     */
    fun addOnConfigurationChangedListener(listener: a_2)

    /**
     * Removes a listener that was previously added via
     * [addOnConfigurationChangedListener]
     *
     * @param listener The listener to remove.
     */
    fun removeOnConfigurationChangedListener(listener: a_2)
}
