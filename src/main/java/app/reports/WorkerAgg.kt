/*
 * Holds one worker's report totals: shift count, seconds per time category, amount and untyped
 * entries.
 */
package app.reports

data class WorkerAgg(
    val userId: String,
    val name: String,
    val shifts: Int,
    val workSeconds: Long,
    val pauseSeconds: Long,
    val lunchSeconds: Long,
    val breakSeconds: Long,
    val idleSeconds: Long,
    val amount: Double,
    val entries: List<*>
)
