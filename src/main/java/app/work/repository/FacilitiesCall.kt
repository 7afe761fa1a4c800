/*
 * Internal zero-argument call that lists production facilities each time it is invoked.
 */
package app.work.repository

internal class FacilitiesCall(private val repository: ProductionRepository) : suspend () -> Any? {

    override suspend fun invoke() = this.repository.productionApi.listFacilities()
}
