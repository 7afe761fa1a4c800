/*
 * Holds one route point's editable fields as strings; the default id adds a random offset from 0
 * to 1000 inclusive to the current time in milliseconds.
 */
package app.driver.ui

data class DraftPoint(
    val id: Long = System.currentTimeMillis() + (0..1000).random(),
    val address: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val cargo: String = "",
    val contactName: String = "",
    val contactPhone: String = "",
    val notes: String = "",
    val scheduledTime: String = "",
    val pointType: String = "delivery"
)
