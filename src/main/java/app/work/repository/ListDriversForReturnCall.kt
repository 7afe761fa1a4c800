/*
 * Calls listDriversForReturn on the tool-transfer api with no arguments.
 */
package app.work.repository

class ListDriversForReturnCall(val repository: ToolTransferRepository) {
    suspend operator fun invoke() = repository.api.listDriversForReturn()

}
