package app.work.repository

/**
 * Keeps the production id; brigades are fetched only on invoke.
 */
class ListBrigadesCall(
    private val repository: ProductionRepository2,
    private val productionId: String,
) {
    suspend operator fun invoke() = repository.api.listBrigades(productionId)
}
