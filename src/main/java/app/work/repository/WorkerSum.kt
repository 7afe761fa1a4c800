/*
 * Per-worker totals, with idle and pause time expressed as ratios of work time.
 */
package app.work.repository

data class WorkerSum(
    val userId: String, val name: String, val phone: String, val role: String, val shifts: Int, val days: Int,
    val objects: Int, val wall: Long, val work: Long, val pause: Long, val lunch: Long,
    val brk: Long, val idle: Long, val photos: Int, val amount: Double,
) {
    /**
     * For example, idle 30 and work 120 give 0.25; zero work returns 0.0 instead of dividing.
     */
    val idleRatio: Double get() = if (work > 0) idle.toDouble() / work else 0.0
    val pauseRatio: Double get() = if (work > 0) pause.toDouble() / work else 0.0
}
